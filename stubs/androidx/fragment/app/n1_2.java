// Stand-in for androidx.fragment's operation on fragment c.
package androidx.fragment.app;

import java.util.ArrayList;

public class n1_2 {
  public final a0_2 c;
  public final ArrayList<d_2> completed = new ArrayList<>();

  public n1_2(a0_2 c) {
    this.c = c;
  }

  public void c(d_2 effect) {
    completed.add(effect);
  }
}
