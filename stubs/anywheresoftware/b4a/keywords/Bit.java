package anywheresoftware.b4a.keywords;

/**
 * Stand-in for the B4A runtime's Bit keyword: bitwise operations on ints.
 */
public class Bit {
	public static int And(int n1, int n2) {
		return n1 & n2;
	}

	public static int UnsignedShiftRight(int n, int shift) {
		return n >>> shift;
	}
}
