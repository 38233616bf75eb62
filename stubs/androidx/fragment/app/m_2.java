// Stand-in for androidx.fragment's shared-element transition effect.
package androidx.fragment.app;

import collections.IndexedMap;

public class m_2 {
  public final IndexedMap<String, Object> n = new IndexedMap<>();
}
