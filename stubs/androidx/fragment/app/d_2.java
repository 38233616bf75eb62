// Stand-in for androidx.fragment's transition effect: c.a holds its operation.
package androidx.fragment.app;

import com.google.android.gms.common.api.internal.p_2;

public class d_2 {
  public final p_2 c;

  public d_2(p_2 c) {
    this.c = c;
  }
}
