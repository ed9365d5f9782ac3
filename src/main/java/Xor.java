/**
 * XORs every byte of an array with one key byte into a new array. toByte keeps the low eight bits,
 * so 300 becomes 44.
 */
public class Xor {
    public static byte[] xor(byte[] source, byte keybyte) {
        byte[] result=new byte[source.length];
        for (int i=0;i<source.length;i++)
          result[i]=(byte)(source[i]^keybyte);
        return result;
    }
    
    public static byte toByte(int value) {
        return (byte)(value);
    }
}
