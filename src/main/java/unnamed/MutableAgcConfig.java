/*
 * Makes RtcAgcConfig's four public fields settable through a constructor and setters; every
 * argument is a boxed type, so null is accepted.
 */
package unnamed;

public class MutableAgcConfig extends RtcAgcConfig {
    public MutableAgcConfig(Integer mode, Integer compressionGainBb, Integer targetLevelDbfs, Boolean limiterEnabled) {
        this.mode = mode;
        // Both the constructor argument and the setter named compressionGainBb write the
        // compressionGainDb field.
        this.compressionGainDb = compressionGainBb;
        this.targetLevelDbfs = targetLevelDbfs;
        this.limiterEnabled = limiterEnabled;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public void setCompressionGainBb(Integer compressionGainBb) {
        this.compressionGainDb = compressionGainBb;
    }

    public void setTargetLevelDbfs(Integer targetLevelDbfs) {
        this.targetLevelDbfs = targetLevelDbfs;
    }

    public void setLimiterEnabled(Boolean limiterEnabled) {
        this.limiterEnabled = limiterEnabled;
    }

    @Override
    public String toString() {
        // Gives RtcAgcConfig's format, e.g. RtcAgcConfig{mode=1, compressionGainDb=9,
        // targetLevelDbfs=3, limiterEnabled=true}.
        return super.toString();
    }
}
