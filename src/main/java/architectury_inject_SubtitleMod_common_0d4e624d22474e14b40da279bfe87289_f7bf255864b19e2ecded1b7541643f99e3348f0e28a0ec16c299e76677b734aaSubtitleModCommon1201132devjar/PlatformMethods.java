/*
 * Reports the loader target, always the fixed string "forge", with no check at runtime.
 */
package architectury_inject_SubtitleMod_common_0d4e624d22474e14b40da279bfe87289_f7bf255864b19e2ecded1b7541643f99e3348f0e28a0ec16c299e76677b734aaSubtitleModCommon1201132devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "forge";
    }
}
