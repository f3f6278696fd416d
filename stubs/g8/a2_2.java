// Stand-in for the measurement library's consent types.
package g8;

public enum a2_2 {
    AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA
}
