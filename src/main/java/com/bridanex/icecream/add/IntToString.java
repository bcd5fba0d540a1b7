/*
 * Turns an int into its decimal String by writing digits into a char buffer and a StringBuilder
 * that every call reuses.
 */
package com.bridanex.icecream.add;

public class IntToString {

	private static final char[] chars = {'0','1','2','3','4','5','6','7','8','9'};
    private static final char[] workspace = new char[20];
    private static final long[] cutoffs={9L,99L,999L,9999L,99999L,999999L,9999999L,99999999L,999999999L,9999999999L,99999999999L,999999999999L,9999999999999L,99999999999999L,999999999999999L,9999999999999999L,99999999999999999L,999999999999999999L,Long.MAX_VALUE};

    static int len;
    static int absValue;
    private static StringBuilder sb=new StringBuilder(10);

  
    /**
     * The digit count is one plus the index of the first cutoff at or above v, so 0 gives 1, 999
     * gives 3 and 1000 gives 4.
     */
    private static int getStringLength(int val)
    {
        int v = Math.abs(val);
        
        for (int i = 0; i < cutoffs.length; i++){
            if (v <= cutoffs[i])
                return i + 1;
        }
        
        return 0;
    }
    
    public static String conv(int value) {
                    
        sb.setLength(0);
        absValue = Math.abs(value);
            
        if (value < 0)
            sb.append('-');
            
        len = getStringLength(absValue);
        
        // Digits fill from the right. For -305 the sign is appended, len is 3, and the buffer
        // holds 3, 0, 5.
        for (int i = len-1; i >= 0; i--) {
            workspace[i] = chars[absValue % 10];
            absValue /= 10;
        }
        
        sb.append(workspace, 0, len);
        
        return sb.toString();
    }
    

    
}
