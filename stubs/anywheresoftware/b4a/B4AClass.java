package anywheresoftware.b4a;

/**
 * Stand-in for the B4A runtime's class-module base: the BA that a class instance raises its
 * events through.
 */
public interface B4AClass {
	BA getBA();

	boolean IsInitialized();

	abstract class ImplB4AClass implements B4AClass {
		public BA ba;

		public BA getBA() {
			return ba;
		}

		public boolean IsInitialized() {
			return ba != null;
		}
	}
}
