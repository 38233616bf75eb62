/*
 * Maps an unboxed enum value back to its ordinal, for example 3 to 2 and 0 to -1.
 */
package enums;

public final class EnumOrdinals {
  // An unboxed enum value is its ordinal plus one; 0 stands for null.
  public static int ordinal(int value) {
    return value - 1;
  }
}
