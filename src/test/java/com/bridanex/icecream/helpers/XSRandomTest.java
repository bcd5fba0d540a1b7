/*
 * Draws 600 values of nextInt(6) from a fixed seed and requires each value over 50 times, against
 * 100 expected, so a stuck or skewed generator fails.
 */
package com.bridanex.icecream.helpers;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class XSRandomTest {

    @Test
    public void nextIntStaysBelowItsBoundAndReachesEveryValue() {
        XSRandom rand = new XSRandom(12345L);
        int[] seen = new int[6];
        for (int i = 0; i < 600; i++)
            seen[rand.nextInt(6)]++;
        for (int count : seen)
            assertTrue(count > 50);
    }
}
