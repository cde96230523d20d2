/*
 * Validates passwords and phone numbers against fixed patterns, and tests any regex against text.
 * Compiled patterns are cached in a shared concurrent map keyed by the regex string.
 */
package com.galsanex.gongfudaiv2.utils;

import com.galsanex.gongfudaiv2.utils.StringUtils;
import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidUtils {

	public static boolean isValidPassword(String password) {

		if (TextUtils.isEmpty(password)) { // 6-18个字符
			return false;
		}

		// Only ASCII letters and digits, 6 to 18 of them: "abc12" fails and "abc123" passes.
		Pattern pattern = Pattern.compile("^[0-9A-Za-z]{6,18}$");
		Matcher matcher = pattern.matcher(password);
		return matcher.matches();

	}

	public static boolean isValidPhone(String phoneNumber) {
		if (TextUtils.isEmpty(phoneNumber)) {
			return false;
		}
		// Allows an optional "86" or "+86" prefix, then 1 and ten more digits. So "8612345678901"
		// matches, while a number not starting with 1 after the prefix does not.
		Pattern pattern = Pattern.compile("^((\\+{0,1}86){0,1})1[0-9]{10}");
		Matcher matcher = pattern.matcher(phoneNumber); // 以1开头的11位，可带中国区号
		return matcher.matches();
	}

	private static final ConcurrentMap patternCache = new ConcurrentHashMap();

	public static boolean isEqual(String str1, String str2) {
		// Two nulls count as unequal.
		return str1 != null && str2 != null && str2.equals(str1);
	}

	public static boolean containsMatch(Pattern pattern, String src) {
		// find() accepts a match anywhere in the text, so "\\d" matches "a1b".
		return pattern.matcher(src).find();
	}

	public static boolean matchesRegex(String regex, String s) {
		// A blank regex or blank text gives false before any compiling, so getCompiledPattern
		// never returns null on this path.
		return StringUtils.isBlank(regex) || StringUtils.isBlank(s) ? false
				: containsMatch(getCompiledPattern(regex), s);
	}

	public static Pattern getCompiledPattern(String regex) {
		if (StringUtils.isEmpty(regex))
			return null;

		Pattern p = (Pattern) patternCache.get(regex);
		if (p == null) {
			// Calling putIfAbsent and then get means callers racing on the first use all return
			// the one instance that was stored.
			patternCache.putIfAbsent(regex, Pattern.compile(regex));
			p = (Pattern) patternCache.get(regex);
		}
		return p;
	}

}
