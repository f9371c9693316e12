// Stand-in for ExoPlayer's MediaSource.MediaPeriodId: a period's uid, and its ad group when it is an ad.
package source;

public class PeriodId {
    public final Object uid;
    public final int adGroupIndex;

    public PeriodId(Object uid) {
        this(uid, -1);
    }

    public PeriodId(Object uid, int adGroupIndex) {
        this.uid = uid;
        this.adGroupIndex = adGroupIndex;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PeriodId)) {
            return false;
        }
        PeriodId other = (PeriodId) o;
        return uid.equals(other.uid) && adGroupIndex == other.adGroupIndex;
    }

    @Override
    public int hashCode() {
        return 31 * uid.hashCode() + adGroupIndex;
    }
}
