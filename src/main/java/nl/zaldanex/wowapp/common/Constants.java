package nl.zaldanex.wowapp.common;

/**
 * Addresses and keys shared by the screens.
 */
public class Constants {

    /**
     * The service the app starts with, until a server is chosen in the settings.
     */
    public static final String DEFAULT_BASE_URL = "https://acc.service.example/v3.1.0/Service.svc/json/";

    /**
     * The service every request goes to; the splash screen sets it from the SERVER_URL preference.
     */
    public static String BASE_URL = DEFAULT_BASE_URL;

    public static final String ABOUT_US_URL = "https://www.zaldanex.example/";

    /**
     * Preference key of the number of photos chosen for the open roadwork.
     */
    public static final String GET_TOTAL_NUMBER_OF_PICTURES = "TotalNumberOfPictures";
}
