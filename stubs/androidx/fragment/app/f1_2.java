// Stand-in for androidx.fragment's transition implementation.
package androidx.fragment.app;

public abstract class f1_2 {
}
