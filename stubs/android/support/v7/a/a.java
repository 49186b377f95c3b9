// Stand-in for the support library's ActionBar (obfuscated as a).
package android.support.v7.a;

public abstract class a {
    /** The title. */
    public abstract CharSequence a();

    /** Shows home as up. */
    public abstract void a(boolean showHomeAsUp);

    /** Enables the home button. */
    public abstract void b(boolean enabled);
}
