/*
 * Plain mutable holder for base, route, search and traffic URL strings.
 */
package config;

public class UrlConfig {
    public String baseUrl;
    public String routeUrl;
    public String searchUrl;
    public String trafficUrl;
}
