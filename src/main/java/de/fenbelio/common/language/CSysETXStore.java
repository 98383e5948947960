package de.fenbelio.common.language;

import de.fenbelio.interfaces.ASysException;

import java.text.Format;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * 
 * This class handles the access to the ResourceBundles. It supports multiple
 * resources and multiple languages. The language ISO codes are the standard
 * <code>java.util.Locale</code> codes. You can set the language in this class
 * or in the parameter of the function call. The texts are handled with keys,
 * but the texts are often called ETXes (ETX means 'Error text'). The key can be
 * a string or int. If you call several resources then the resources are called
 * in the order of there adding (first in - first out). If you call no bundle
 * the resource 'de.fenbelio.common.language.GlobalETX' is called.
 */
public class CSysETXStore {
	/** The name if this class */
	private static final String CLASS_NAME = "CSysETXStore";

	/** The text that is shown if there was no ETX found */
	protected static final String NO_TEXT_FOUND = "No error text found.";

	/** The local for the GUI if none is set */
	public static final Locale DEFAULT_LOCALE = new Locale("en", "US");

	/** The current locale */
	protected static Locale locale;

	/** The resources to work with */
	protected static Vector vResources = new Vector();

	/** Static constructor. Adds the global ETX resource. */
	static {
		// The global bundle is added first, so it is always searched before any bundle added
		// later.
		vResources.add("de.fenbelio.common.language.GlobalETX");

	}

	/**
	 * Adds a new resource. It will be the last called resource. If it is null
	 * or doubled it will not be added!
	 *
	 * @param resource
	 *            The package and name of the resource bundle
	 */
	public static void addResource(String resource) {
		// A resource is added only if it is non-empty, not already present, and loadable for the
		// locale current at the time of the call.
		if (isValidResource(resource)) {
			vResources.add(resource);
		}

	}

	/**
	 * Checks if the given resource is valid or not. If it is invalid it logs
	 * the error.
	 *
	 * @param resource
	 *            The package and name of the resource bundle
	 * @return Returns true if the given resource is ok
	 */
	private static boolean isValidResource(String resource) {
		// Check the string
		if (resource == null || resource.equals("")) {
			logError("A given resource was empty.", null, 1);
			return false;
		}

		// Check if the resource is already in the vector
		Enumeration e = vResources.elements();
		while (e.hasMoreElements()) {
			if (((String) e.nextElement()).equals(resource)) {
				logError("The given bundle '" + resource + "' is already added.", null, 1);
				return false;
			}
		}

		// Check if the bundle exists
		try {
			// This only proves the bundle exists for the current locale. A later setLocale can
			// still make the lookup in getETX fail.
			ResourceBundle.getBundle(resource, getLocale());
		} catch (MissingResourceException mre) {
			logError("No ResourceBundle '" + resource + "' found for locale '" + getLocale() + "'.", null, 1);
			return false;
		}

		return true;
	}

	/**
	 * Returns the text for the key. If there is no text 'No error text
	 * found.' is returned.
	 *
	 * @param key The key for which the text should be set
	 * @return The ETX text as string
	 */
	public static String getETX(String key) {
		return getETX(key, getLocale());
	}

	/**
	 * Returns the text for the key. If there is no text 'No error text
	 * found.' is returned.
	 *
	 * @param key The key for which the text should be set
	 * @param locale The language ISO name code after the standard
	 * @return The ETX text as string
	 */
	public static String getETX(String key, Locale locale) {
		String tmpErrorText = NO_TEXT_FOUND;
		int i = 0;

		// Loop through resources if needed
		while (i < vResources.size()) {
			// Get the resource - try preferred locale, then default
			ResourceBundle bundle;
			try {
				bundle = ResourceBundle.getBundle((String) vResources.get(i), locale);
			} catch (MissingResourceException mre) {
				logError("No ResourceBundle '" + vResources.get(i) + "' found for locale '"+ locale + "'.",mre,1);
				// This compares identity. Only the DEFAULT_LOCALE instance itself skips the retry.
				// An equal en_US Locale, such as one from getLocale(String), is retried once with
				// the default.
				if (locale == DEFAULT_LOCALE) {
					// A bundle that cannot be loaded is skipped, and the search goes on with the
					// next resource.
					i++;
					continue;
				} else {
					logError("Try default locale.",mre,1);
					try {
						bundle = ResourceBundle.getBundle((String) vResources.get(i), DEFAULT_LOCALE);
					} catch (MissingResourceException mre2) {
						logError("No ResourceBundle '" + vResources.get(i) + "' found for default locale '"+ locale + "'.",mre2,1);
						i++;
						continue;
					}
				}
			}

			// Get the text
			try {
				tmpErrorText = bundle.getString(key);
				// An empty text is logged but still returned. It does not fall through to later
				// resources.
				if (tmpErrorText == null || tmpErrorText.equals("")) {
					logError("Text for '" + key + "' is empty in ResourceBundle '" + vResources.get(i)+ "' for locale '" + locale + "'.", null,1);
				}
				return tmpErrorText;
			} catch (MissingResourceException mre) {
				// Only a missing key moves on to the next resource. When none has it,
				// NO_TEXT_FOUND is returned.
				i++;
			}
		}
		return tmpErrorText;
	}



	/**
	 * Returns the text for the key. It also uses an object array
	 * to set the data into the ETX text. The object array must have the same
	 * count of objects as in parameter list of the ETX. If there is no text
	 * <code>No error text found.</code> is used.
	 *
	 * @param key The key for which the text should be set
	 * @param locale The language ISO name code after the standard
	 * @param msgArray The object array to fill into the text
	 * @return The ETX text as string
	 */
	public static String getETX(String key, Locale locale, Object[] msgArray) {
		// The locale is set before applyPattern so that number and date subformats created from
		// the pattern use it. Single quotes in bundle texts act as MessageFormat quote characters.
		MessageFormat mf = new MessageFormat("");
		mf.setLocale(locale);
		String patternString = getETX(key, locale);
		mf.applyPattern(patternString);
		return mf.format(msgArray);
	}

	/**
	 * Returns the text for the key. It also uses an object array to
	 * set the data into the ETX text. The object array must have the same count
	 * of objects as in parameter list of the ETX. If there is no text
	 * <code>No error text found.</code> is used. The current locale will be
	 * used, see <code>getLocale()</code>.
	 *
	 * @param key The key for which the text should be set
	 * @param msgArray The object array to fill into the text
	 * @return The ETX text as string
	 */
	public static String getETX(String key, Object[] msgArray) {
		MessageFormat mf = new MessageFormat("");
		Locale locale = getLocale();
		mf.setLocale(locale);
		String patternString = getETX(key, locale);
		mf.applyPattern(patternString);
		return mf.format(msgArray);
	}

	/**
	 * Returns the text for the key. It also uses an object array to
	 * set the data into the ETX text. The object array must have the same count
	 * of objects as in parameter list of the ETX. If there is no text
	 * <code>No error text found.</code> is used. The current locale will be
	 * used, see <code>getLocale()</code>.
	 *
	 * @param key The key for which the text should be set
	 * @param msgArray The object array to fill into the text
	 * @param formats The formats for the objects
	 * @return The ETX text as string
	 */
	public static String getETX(String key, Object[] msgArray, Format[] formats) {
		return getETX(key, getLocale(), msgArray, formats);
	}

	/**
	 * Returns the text for the key. It also uses an object array to
	 * set the data into the ETX text. The object array must have the same count
	 * of objects as in parameter list of the ETX. If there is no text
	 * <code>No error text found.</code> is used.
	 *
	 * @param key The key for which the text should be set
	 * @param locale The language ISO name code after the standard
	 * @param msgArray The object array to fill into the text
	 * @param formats The formats for the objects
	 * @return The ETX text as string
	 */
	public static String getETX(String key, Locale locale, Object[] msgArray,
			Format[] formats) {
		// Loop and replace
		MessageFormat mf = new MessageFormat("");
		mf.setLocale(locale);
		String patternString = getETX(key, locale);
		mf.applyPattern(patternString);
		// The delimiters are returned as tokens. The argument number runs up to the first ',', so
		// "{1,number}" gives "1" and "{10}" gives "10".
		// Quotes are tokens too: a brace between quotes is text, and '' toggles twice.
		StringTokenizer st = new StringTokenizer(patternString, "{}'", true);
		boolean quoted = false;
		// Position i in this list matches the i-th format element in pattern order, which is how
		// setFormat(i, ...) indexes. For "{1} of {0}" the list is [1, 0], so element 0 gets
		// formats[1].
		Vector parameterSequence = new Vector();
		while (st.hasMoreTokens()) {
			String token = st.nextToken();
			quoted ^= token.equals("'");
			if (!quoted && token.compareTo("{") == 0 && st.hasMoreTokens()) {
				String help = st.nextToken();
				String helpNumber = null;
				if (help.length() == 1) {
					helpNumber = help;
				} else {
					helpNumber = help.indexOf(',') < 0 ? help : help.substring(0, help.indexOf(','));
				}
				// add parameter number to vector
				try {
					// A non-digit after '{' is printed and not added to the list.
					parameterSequence.add(new Integer(helpNumber));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				// find next '}'
				while (st.hasMoreTokens() && help.compareTo("}") != 0) {
					help = st.nextToken();
				}
			}
		}

		// Replace
		for (int i = 0; i < parameterSequence.size(); i++) {
			// formats is indexed by argument number. Its length must exceed every index in the
			// pattern. A null entry keeps the pattern's own format.
			Format format = formats[((Integer) parameterSequence.get(i))
					.intValue()];
			if (format != null) {
				mf.setFormat(i, format);
			}
		}

		return mf.format(msgArray);
	}

	/**
	 * Returns the ETX for the number. If there is no ETX for the number
	 * <code>No error text found.</code> will be returned.
	 *
	 * @param key The key as integer
	 * @return The ETX text as string
	 */
	public static String getETX(int key) {
		// The key is looked up as its decimal string, so 1001 needs a bundle key "1001".
		return getETX(String.valueOf(key), getLocale());
	}

	/**
	 * Returns the ETX for the number. If there is no ETX for the number
	 * <code>No error text found.</code> will be returned.
	 *
	 * @param key The key as integer
	 * @param locale The language ISO name code after the standard
	 * @return The ETX as string
	 */
	public static String getETX(int key, Locale locale) {
		return getETX(String.valueOf(key), locale);
	}

	/**
	 * Returns the ETX for the number. If there is no ETX for the number
	 * <code>No error text found.</code> will be used.
	 *
	 * @param key The key as integer
	 * @param locale The language ISO name code after the standard
	 * @param msgArray The object array to fill into the text
	 * @return The ETX text as string
	 */
	public static String getETX(int key, Locale locale, Object[] msgArray) {
		return getETX(String.valueOf(key), locale, msgArray);
	}

	/**
	 * Returns the ETX for the number. If there is no ETX for the number
	 * <code>No error text found.</code> will be used. This method uses the
	 * current locale.
	 *
	 * @param key The key as integer
	 * @param msgArray The object array to fill into the text
	 * @return The ETX text as string
	 */
	public static String getETX(int key, Object[] msgArray) {
		return getETX(String.valueOf(key), getLocale(), msgArray);
	}

	/**
	 * Returns the ETX for the number. If there is no ETX for the number
	 * <code>No error text found.</code> will be used. This method uses the
	 * current locale.
	 *
	 * @param key The key as integer
	 * @param msgArray The object array to fill into the text
	 * @param formats The formats for the objects
	 * @return The ETX text as string
	 */
	public static String getETX(int key, Object[] msgArray, Format[] formats) {
		return getETX(String.valueOf(key), getLocale(), msgArray, formats);
	}

	/**
	 * Returns the ETX for the number. If there is no ETX for the number
	 * <code>No error text found.</code> will be used.
	 *
	 * @param key The key as integer
	 * @param locale The language ISO name code after the standard
	 * @param msgArray The object array to fill into the text
	 * @param formats The formats for the objects
	 * @return The ETX text as string
	 */
	public static String getETX(int key, Locale locale, Object[] msgArray,
			Format[] formats) {
		return getETX(String.valueOf(key), locale, msgArray, formats);
	}

	/**
	 * Returns the ETX for the number. If there is no ETX for the number
	 * <code>No error text found.</code> will be returned.
	 *
	 * @param key The key as integer
	 * @param locale The language ISO name code after the standard
	 * @return The ETX text as string
	 */
	public static String getETX(int key, String locale) {
		return getETX(String.valueOf(key), getLocale(locale));
	}

	/**
	 * Returns the ETX for the number. If there is no ETX for the number
	 * <code>No error text found.</code> will be used.
	 *
	 * @param key The key as integer
	 * @param locale The language ISO name code after the standard
	 * @param msgArray The object array to fill into the text
	 * @return The ETX text as string
	 */
	public static String getETX(int key, String locale, Object[] msgArray) {
		return getETX(String.valueOf(key), getLocale(locale), msgArray);
	}

	/**
	 * Returns the ETX for the number. If there is no ETX for the number
	 * <code>No error text found.</code> will be used.
	 *
	 * @param key The key as integer
	 * @param locale The language ISO name code after the standard
	 * @param msgArray The object array to fill into the text
	 * @param formats The formats for the objects
	 * @return The ETX text as string
	 */
	public static String getETX(int key, String locale, Object[] msgArray,
			Format[] formats) {
		return getETX(String.valueOf(key), getLocale(locale), msgArray, formats);
	}

	/**
	 * Returns the ETX for an ASysException. If there is no ETX for the id
	 * <code>No error text found.</code> will be used.
	 *
	 * @param exception The exception form which the ETX should be get
	 * @return The ETX text as string
	 */
	public static String getETX(ASysException exception) {
		return getETX(exception, getLocale());
	}

	/**
	 * Returns the ETX for an ASysException. If there is no ETX for the id
	 * <code>No error text found.</code> will be used.
	 *
	 * @param exception The exception form which the ETX should be get
	 * @param locale The language ISO name code after the standard
	 * @return The ETX text as string
	 */
	public static String getETX(ASysException exception, Locale locale) {
		// formats are only applied when arguments are present. Without arguments the raw text is
		// returned.
		if (exception.getMessageArguments() != null) {
			if (exception.getMessageFormats() != null) {
				return getETX(exception.getId(), locale, exception
						.getMessageArguments(), exception.getMessageFormats());
			} else {
				return getETX(exception.getId(), locale, exception
						.getMessageArguments());
			}
		} else {
			return getETX(exception.getId(), locale);
		}
	}

	/**
	 * Returns the ETX for an ASysException. If there is no ETX for the id
	 * <code>No error text found.</code> will be used.
	 *
	 * @param exception The exception form which the ETX should be get
	 * @param locale The language ISO name code after the standard
	 * @return The ETX text as string
	 */
	public static String getETX(ASysException exception, String locale) {
		return getETX(exception, getLocale(locale));
	}

	/**
	 * Returns the current locale. By default all calls will return English. If
	 * the locale was set this set locale will be used for all future calls.
	 * 
	 * @return The current locale
	 */
	public static Locale getLocale() {
		// A null locale, whether never set or set to null, means DEFAULT_LOCALE.
		if (locale != null) {
			return locale;
		} else {
			return DEFAULT_LOCALE;
		}
	}

	/**
	 * Sets the current locale. By default all calls will return English. If the
	 * locale was set this set locale will be used for all future calls.
	 * 
	 * @param locale
	 */
	public static void setLocale(Locale locale) {
		// The locale is static, so this affects every caller in the JVM.
		CSysETXStore.locale = locale;
	}

	/**
	 * Sets the current locale. By default all calls will return English. If the
	 * locale was set this set locale will be used for all future calls. Use one
	 * of the ISO country and language codes (en, de, ...) or the international
	 * word for the language (english, german, ...). Unknown languages fall
	 * back to English.
	 * 
	 * @param locale
	 *            the String for the language for the ETX resources
	 */
	public static void setLocale(String locale) {
		CSysETXStore.locale = getLocale(locale);
	}

	/**
	 * Returns the locale for the given string. Use one of the ISO country and
	 * language codes (en, de, ...) or the international word for the language
	 * (english, german, ...). Unknown languages fall back to English.
	 * 
	 * @param locale
	 *            The given string of the locale, the ISO code or the
	 *            international word for the language
	 * @return The locale for the given string
	 */
	public static Locale getLocale(String locale) {
		// Each call returns a new Locale, never DEFAULT_LOCALE itself. Null, empty and unknown
		// names map to en_US.
		if (locale == null || locale.equals("")) {
			return new Locale("en", "US");
		} else if (locale.equalsIgnoreCase("de")
				|| locale.equalsIgnoreCase("deutsch")
				|| locale.equalsIgnoreCase("german")
				|| locale.equalsIgnoreCase("aleman")) {
			return new Locale("de", "DE");
		} else if (locale.equalsIgnoreCase("fr")
				|| locale.equalsIgnoreCase("franz\u00f6sisch")
				|| locale.equalsIgnoreCase("french")
				|| locale.equalsIgnoreCase("francais")) {
			return new Locale("fr", "FR");
		}
		return new Locale("en", "US");
	}

	/**
	 * Writes an error to the error stream.
	 * 
	 * @param message
	 *            The message of the error
	 * @param thr
	 *            The exception or error
	 * @param level
	 *            The level of the log (not used)
	 */
	protected static void logError(String message, Throwable thr, int level) {
		// level is ignored, and every line ends in "--2" regardless of it.
		System.err.println(CLASS_NAME + "--" + message + "--" + 2);
		if (thr != null) {
			System.err.println(CLASS_NAME + "--" + thr + "--" + 2);
		}
	}
}
