// Stand-in for androidx.fragment's transition helper.
package androidx.fragment.app;

public final class a1_2 {
  public static final f1_2 a = new h1_2();
}
