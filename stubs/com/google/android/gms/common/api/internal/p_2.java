// Stand-in for a Play services holder of a; over a ClientProvider, the index manager.
package com.google.android.gms.common.api.internal;

import base.ClientProvider;

public class p_2 {
  public final Object a;

  public p_2(Object a) {
    this.a = a;
  }

  public void p() {
    ((ClientProvider) a).call(client -> client.localStore.autoIndexing = true);
  }

  public void o() {
    ((ClientProvider) a).call(client -> client.localStore.autoIndexing = false);
  }
}
