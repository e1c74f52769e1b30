// Stand-in for the UpdateAppUtils library (not served here): update dialog settings.
package model;

public class UpdateConfig {

    private boolean force;

    public void setForce(boolean force) {
        this.force = force;
    }

    public boolean isForce() {
        return force;
    }
}
