/*
 * Serves two unrelated uses, chosen by constructor. As a per-stream counter, accumulate adds
 * non-negative amounts to total and acknowledged under the object's lock and rejects a state where
 * acknowledged exceeds total; getUnacknowledged returns their difference. As a calculator,
 * computeSunEvents reuses the same three fields to hold sunset, sunrise and a day or night flag.
 * toString formats only the counter form.
 */
package app.window;

public final class WindowCounter {

    private static final long SUNRISE_SUNSET_START_DATE = 946728000000L;
    private static final double DAY = 8.64E07;
    private static final double RADIANS = 0.01745329238474369;
    private static final int POLAR_DAY = 0;
    private static final int POLAR_NIGHT = 1;
    private static final long POLAR_LIMIT = -1L;

    public static WindowCounter instance;

    /**
     * Stream id in counter form; in calculator form it holds POLAR_DAY or POLAR_NIGHT.
     */
    public int streamId;
    /**
     * Running sum in counter form. In calculator form it is the sunset time in milliseconds, or
     * POLAR_LIMIT when cosomega0 falls outside the open range from -1 to 1.
     */
    public long total;
    public long acknowledged;
    // 0 for a stream window counter, 1 for a sunrise/sunset calculator
    public final int kind;

    public WindowCounter() {
        kind = 1;
    }

    public WindowCounter(int streamId) {
        kind = 0;
        this.streamId = streamId;
    }

    // Bit 0 of flags drops totalDelta, bit 1 drops acknowledgedDelta.
    public static void accumulate(WindowCounter unit, long totalDelta,
                                  long acknowledgedDelta,
                                  int flags) {

        // Example: flags 3 clears both deltas, so the call only runs the checks.
        if ((flags & 0b0001) != 0) {
            totalDelta = 0;
        }
        if ((flags & 0b0010) != 0) {
            acknowledgedDelta = 0;
        }

        // Locking on the unit matches the synchronized getUnacknowledged, so readers never see one
        // sum updated without the other. Negative deltas throw before any field changes.
        synchronized (unit) {
            if (totalDelta < 0) {
                throw new IllegalStateException("Check failed.");
            }
            if (acknowledgedDelta < 0) {
                throw new IllegalStateException("Check failed.");
            }
            unit.total += totalDelta;
            unit.acknowledged += acknowledgedDelta;
            if (unit.acknowledged > unit.total) {
                throw new IllegalStateException("Check failed.");
            }
        }
    }

    // Computes sunset (total) and sunrise (acknowledged) around the given time;
    // streamId becomes 0 by day and 1 by night.
    public void computeSunEvents(
            double latitude,
            double longitude,
            long timestamp) {
        // Days since SUNRISE_SUNSET_START_DATE, as a float.
        final float startDateOffset = ((timestamp - SUNRISE_SUNSET_START_DATE) / 86400000f);
        final float n = 0.01720197f * startDateOffset;
        final float m = 6.24006f + n;
        double l = m;
        l = l + 0.03341960161924362 * Math.sin(m);
        l = l + 3.4906598739326E-4 * Math.sin(2 * m);
        l = l + 5.236000106378924E-6 * Math.sin(3 * m);
        l = l + 1.796593063;
        l = l + Math.PI;
        final double longitudeFraction = -longitude / 360;
        final double transit = startDateOffset - 0.0009f - longitudeFraction;
        // Rounding picks the nearest whole-day index, so j and noon are computed for a single day
        // near timestamp.
        final long roundedTransit = Math.round(transit);
        final double j = roundedTransit + 0.0009f + longitudeFraction;
        double noon = j;
        noon = noon + 0.0053 * Math.sin(m);
        noon = noon + -0.0069 * Math.sin(2 * l);
        final double sindelta = Math.sin(l) * Math.sin(0.4092797040939331);
        final double delta = Math.asin(sindelta);
        final double cosomega0 = (Math.sin(-0.10471975803375244) -
                Math.sin(latitude * RADIANS) * Math.sin(delta)) /
                (Math.cos(latitude * RADIANS) * Math.cos(delta));
        // At or above 1 the night state is set; at or below -1 the day state is set. Both store
        // POLAR_LIMIT in total and acknowledged and skip the time calculation.
        if (cosomega0 >= 1) {
            streamId = POLAR_NIGHT;
            total = POLAR_LIMIT;
            acknowledged = POLAR_LIMIT;
            return;
        }
        if (cosomega0 <= -1) {
            streamId = POLAR_DAY;
            total = POLAR_LIMIT;
            acknowledged = POLAR_LIMIT;
            return;
        }
        // omega0 is a fraction of a day, so sunset and sunrise sit at equal distances after and
        // before noon and are scaled to milliseconds by DAY.
        final double omega0 = (float) (Math.acos(cosomega0) / (2 * Math.PI));
        final double sunsetJ = noon + omega0;
        this.total = SUNRISE_SUNSET_START_DATE + Math.round(DAY * sunsetJ);
        final double sunriseJ = noon - omega0;
        this.acknowledged = SUNRISE_SUNSET_START_DATE + Math.round(DAY * sunriseJ);
        // Day needs timestamp strictly between sunrise and sunset; a time equal to either one
        // counts as night.
        if (acknowledged < timestamp && total > timestamp) {
            streamId = POLAR_DAY;
            return;
        }
        streamId = POLAR_NIGHT;
    }

    public synchronized long getUnacknowledged() {
        // Synchronized so total and acknowledged are read together while accumulate may be
        // changing them.
        return total - acknowledged;
    }

    @Override
    public String toString() {
        // Kind 1 falls back to Object's default string.
        switch (kind) {
            case 0:
                return "WindowCounter(streamId=" + streamId + ", total=" + total + ", acknowledged=" + acknowledged
                        + ", unacknowledged=" + getUnacknowledged() + ")";
            default:
                return super.toString();
        }
    }

}
