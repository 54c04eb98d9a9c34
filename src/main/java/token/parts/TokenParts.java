/*
 * A public, non-final static, so any code can change the token's middle part at run time.
 */
package token.parts;

/**
 * Middle part of the "tokenid" preference built in LiveThemeSplashActivity, between
 * NetworkChecker.tokenPrefix and ThemeUtils.themeVersion.
 */
public class TokenParts {
    public static String middlePart = "000";
}
