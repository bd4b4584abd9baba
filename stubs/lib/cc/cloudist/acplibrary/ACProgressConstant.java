/*
 * Stand-in for the ACProgressFlower library (cc.cloudist.acplibrary), which no registry serves.
 * Only the members the app calls.
 */
package cc.cloudist.acplibrary;

public final class ACProgressConstant {
    public static final int DIRECT_CLOCKWISE = 100;

    private ACProgressConstant() {
    }
}
