package app.core;

/**
 * The edit screen's activity type: i() is its fragment manager, whose a() begins a transaction.
 */
public class i0 extends BaseActivity {

    public i0 i() {
        return this;
    }

    public wa a() {
        return new wa(getSupportFragmentManager().beginTransaction());
    }
}
