// Stand-in for a measurement library component: tells when the stored user data must go.
package g8;

public final class UserDataCheck {
    public final App owner;

    UserDataCheck(App owner) {
        this.owner = owner;
    }

    public boolean hasUserData() {
        return owner.store.userData.get() != null;
    }

    /** Analytics storage is denied. */
    public boolean analyticsDenied() {
        return !owner.store.consent().allows(ConsentType.ANALYTICS_STORAGE);
    }
}
