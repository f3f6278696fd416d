// Stand-in for the measurement library's consent types.
package g8;

public enum ConsentType {
    AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA
}
