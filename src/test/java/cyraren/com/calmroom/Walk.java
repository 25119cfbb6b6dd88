package cyraren.com.calmroom;

/** Taps that take a player from r1xx to a room further on. */
final class Walk {
    /** Through the open door of r2dr2x (dr2 1) and the kitchen to r5xx. */
    static final int[] TO_R5 = {R.id.r1r2, R.id.r2xx_cp2, R.id.r2dr2x_cp1, R.id.k1xx_cp2, R.id.k1sitax_cp1, R.id.k4xx_cp1};

    private Walk() {
    }
}
