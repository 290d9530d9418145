/*
 * Reads string settings from the twitterdb resource bundle, which is loaded once when the class
 * initializes.
 */
package org.talrolia.genius.io;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class PropertyReader {


    private static final String BUNDLE_NAME = "org.talrolia.genius.io.twitterdb"; //$NON-NLS-1$


    /**
     * If the bundle cannot be found, class initialization fails here.
     */
    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);


    private PropertyReader()
    {}


    public static String getString(String key)
    {
        try
        {
            return RESOURCE_BUNDLE.getString(key);
        }
        catch(MissingResourceException e)
        {
            // A missing key comes back wrapped in exclamation marks, so 'db.driver' becomes
            // '!db.driver!'.
            return '!' + key + '!';
        }
    }

}
