// Stand-in for the RevMob banner ad SDK (not the real one): it shows a plain placeholder ad.
package com.c;

/** Session and banner listener; every method does nothing by default. */
public abstract class c_2 {
    /** Session started. */
    public void a() { }

    /** Session not started. */
    public void a(String error) { }

    /** Banner ad received. */
    public void b() { }

    /** Banner ad not received. */
    public void b(String error) { }

    /** Banner displayed. */
    public void c() { }
}
