/*
 * Holds MIME type strings as public constants, grouped loosely by kind, plus a few major-type
 * prefixes that end in a slash for matching a whole family of types. The class has no methods and
 * no state beyond these values.
 */
package upload;

/**
 * Every member is a static final String set from a literal, so each is a compile-time constant
 * that Java inlines into the classes that read it; after a value changes, those classes must be
 * recompiled or they keep the old text.
 */
public final class MimeTypes {
    /**
     * Each value has the form type/subtype in lower case with no parameters such as charset, and
     * any of them can be passed as the mime argument of UploadTask.addFile.
     */
    public static final String X509_CA_CERT = "application/x-x509-ca-cert";
    // PKCS file types
    public static final String PKCS12 = "application/x-pkcs12";
    /**
     * Unlike its neighbours, this PKCS value has no x- prefix, so a startsWith check on
     * "application/x-pkcs" does not cover it.
     */
    public static final String PKCS10 = "application/pkcs10";
    public static final String PKCS7_CERTIFICATES = "application/x-pkcs7-certificates";
    public static final String PKCS7_CERTREQRESP = "application/x-pkcs7-certreqresp";
    public static final String PKCS7_MIME = "application/x-pkcs7-mime";
    public static final String PKCS7_SIGNATURE = "application/x-pkcs7-signature";
    public static final String PKIX_CRL = "application/pkix-crl";
    /**
     * The cpio family has four distinct values here and none is a prefix of another, so code that
     * must accept any cpio archive has to test each one.
     */
    public static final String CPIO = "application/x-cpio";
    public static final String BCPIO = "application/x-bcpio";
    public static final String SV4CPIO = "application/x-sv4cpio";
    public static final String SV4CRC = "application/x-sv4crc";
    // Zip
    public static final String ZIP = "application/zip";
    /**
     * COMPRESS is a prefix of COMPRESSED, so startsWith(COMPRESS) also matches
     * "application/x-compressed"; use equals when only one of them is meant.
     */
    public static final String COMPRESS = "application/x-compress";
    public static final String COMPRESSED = "application/x-compressed";
    // Other popular file formats.
    public static final String IMAGE_IEF = "image/ief";
    public static final String WAIS_SOURCE = "application/x-wais-source";
    public static final String LATEX = "application/x-latex";
    public static final String CDF = "application/x-cdf";
    public static final String CSH = "application/x-csh";
    public static final String SH = "application/x-sh";
    public static final String SHAR = "application/x-shar";
    public static final String TCL = "application/x-tcl";
    /**
     * TEX is a prefix of TEXINFO, so a startsWith test on TEX matches both values.
     */
    public static final String TEX = "application/x-tex";
    public static final String TEXINFO = "application/x-texinfo";
    /**
     * TROFF is a prefix of TROFF_MAN, TROFF_ME and TROFF_MS, so startsWith(TROFF) matches all
     * four, while equals tells them apart.
     */
    public static final String TROFF = "application/x-troff";
    public static final String TROFF_MAN = "application/x-troff-man";
    public static final String TROFF_ME = "application/x-troff-me";
    public static final String TROFF_MS = "application/x-troff-ms";
    public static final String USTAR = "application/x-ustar";
    public static final String JAVASCRIPT = "application/x-javascript";
    public static final String VIDEO_AVI = "video/avi";
    /**
     * XML and TEXT_XML are different strings for XML content, and IMAGE_SVG ends in +xml; an
     * equals check against one of them matches none of the others.
     */
    public static final String XML = "application/xml";

    // GZip compression
    public static final String GZIP = "application/x-gzip";

    // TAR file
    public static final String TAR = "application/x-tar";

    // Mime types for presentations.
    public static final String MS_POWERPOINT = "application/vnd.ms-powerpoint";
    // MS Project.
    public static final String MS_PROJECT = "application/vnd.ms-project";
    // Major simple type
    public static final String APPLICATION_PREFIX = "application/";
    public static final String MS_WORKS = "application/vnd.ms-works";
    public static final String FUTURESPLASH = "application/futuresplash";
    public static final String ENVOY = "application/envoy";
    public static final String IMAGE_COD = "image/cod";
    public static final String IMAGE_IPHONE = "application/x-iphone";
    public static final String IMAGE_XBITMAP = "image/x-xbitmap";
    public static final String IMAGE_RGB = "image/x-rgb";
    public static final String IMAGE_PIPEG = "image/pipeg";
    /**
     * IMAGE_JPEG and IMAGE_PIPEG are separate values, so an equals check on one does not match the
     * other.
     */
    public static final String IMAGE_JPEG = "image/jpeg";
    /**
     * The +xml suffix marks an XML-based format, so this value has the image major type yet names
     * text that an XML parser can read.
     */
    public static final String IMAGE_SVG = "image/svg+xml";
    public static final String IMAGE_PORTABLE_ANYMAP = "image/x-portable-anymap";
    public static final String IMAGE_PORTABLE_BITMAP = "image/x-portable-bitmap";
    public static final String IMAGE_PORTABLE_GRAYMAP = "image/x-portable-graymap";
    public static final String IMAGE_PORTABLE_PIXMAP = "image/x-portable-pixmap";
    public static final String IMAGE_ICON = "image/x-icon";
    public static final String IMAGE_CMU_RASTER = "image/x-cmu-raster";
    public static final String IMAGE_XPIXMAP = "image/x-xpixmap";
    public static final String IMAGE_XWINDOWDUMP = "image/x-xwindowdump";
    public static final String VIDEO_MPEG = "video/mpeg";
    public static final String VIDEO_MS_ASF = "video/x-ms-asf";
    public static final String VIDEO_LA_ASF = "video/x-la-asf";
    public static final String VIDEO_SGI_MOVIE = "video/x-sgi-movie";
    public static final String DIRECTOR = "application/x-director";
    public static final String AUDIO_WAV = "audio/x-wav";
    public static final String HDF = "application/x-hdf";
    public static final String CSV = "text/csv";
    /**
     * Generic byte stream.
     */
    public static final String OCTET_STREAM =
            "application/octet-stream";
    /**
     * Postscript.
     */
    public static final String POSTSCRIPT =
            "application/postscript";
    /**
     * AU audio file.
     */
    public static final String AUDIO_BASIC =
            "audio/basic";
    /**
     * MIDI audio file.
     */
    public static final String AUDIO_MID =
            "audio/mid";
    /**
     * RealAudio file.
     */
    public static final String AUDIO_REALAUDIO =
            "audio/x-pn-realaudio";
    /**
     * MPEG Url.
     */
    public static final String AUDIO_MPEGURL =
            "audio/x-mpegurl";
    public static final String AUDIO_MPEG =
            "audio/mpeg";
    /**
     * MacBinHex40 file.
     */
    public static final String MAC_BINHEX = "application/mac-binhex40";
    /**
     * GTAR and TAR are distinct values, so code that accepts tar archives of either kind must
     * check both.
     */
    public static final String GTAR = "application/x-gtar";
    public static final String NETCDF = "application/x-netcdf";
    public static final String ODA = "application/oda";
    public static final String WINHLP = "application/winhlp";
    /**
     * Like the other prefix constants, this one ends with a slash, so startsWith(IMAGE_PREFIX)
     * matches "image/gif" but not a major type that only begins with "image", such as
     * "imagex/gif"; lowercase received values first, because MIME types are case-insensitive.
     */
    public static final String IMAGE_PREFIX = "image/";
    public static final String IMAGE_GIF = "image/gif";
    public static final String IMAGE_TIFF = "image/tiff";
    public static final String IMAGE_BMP = "image/bmp";
    public static final String IMAGE_CMX = "image/x-cmx";
    public static final String AUDIO_PREFIX = "audio/";
    public static final String AUDIO_AIFF = "audio/x-aiff";
    public static final String VIDEO_QUICKTIME = "video/quicktime";
    public static final String VIDEO_PREFIX = "video/";
    /**
     * startsWith(TEXT_PREFIX) is true for TEXT_HTML, CSV and TEXT_XML but false for XML and
     * JAVASCRIPT, whose major type is application.
     */
    public static final String TEXT_PREFIX = "text/";
    /**
     * A received value such as "text/plain; charset=utf-8" is not equal to TEXT_PLAIN until the
     * part from the semicolon on is removed and the rest trimmed.
     */
    public static final String TEXT_PLAIN = "text/plain";
    public static final String TEXT_RICHTEXT = "text/richtext";
    public static final String TEXT_HTML = "text/html";
    // Others, that don't fit nicely.
    public static final String TEXT_TSV = "text/tab-separated-values";
    public static final String TEXT_CSS = "text/css";
    public static final String DVI = "application/x-dvi";
    public static final String HTA = "application/hta";
    public static final String FRACTALS = "application/fractals";
    public static final String SET_PAYMENT_INITIATION = "application/set-payment-initiation";
    public static final String SET_REGISTRATION_INITIATION = "application/set-registration-initiation";
    public static final String SHOCKWAVE_FLASH = "application/x-shockwave-flash";
    public static final String STUFFIT = "application/x-stuffit";
    public static final String TEXT_XML = "text/xml";
    public static final String TEXT_SCRIPTLET = "text/scriptlet";
    public static final String TEXT_IULS = "text/iuls";
    public static final String TEXT_SETEXT = "text/x-setext";
    public static final String TEXT_COMPONENT = "text/x-component";
    public static final String TEXT_H323 = "text/h323";
    public static final String TEXT_VCARD = "text/x-vcard";
    public static final String TEXT_WEBVIEWHTML = "text/webviewhtml";
    // Microsoft Mime types.
    public static final String MS_ACCESS = "application/x-msaccess";
    public static final String MS_CLIP = "application/x-msclip";
    public static final String MS_DOWNLOAD = "application/x-msdownload";
    public static final String MS_MEDIAVIEW = "application/x-msmediaview";
    public static final String MS_METAFILE = "application/x-msmetafile";
    public static final String MS_MONEY = "application/x-msmoney";
    public static final String MS_PUBLISHER = "application/x-mspublisher";
    public static final String MS_SCHEDULE = "application/x-msschedule";
    public static final String MS_TERMINAL = "application/x-msterminal";
    public static final String MS_WRITE = "application/x-mswrite";
    public static final String MS_PKIPKO = "application/ynd.ms-pkipko";
    public static final String MS_PKICERTSTORE = "application/vnd.ms-pkicertstore";
    public static final String MS_PKISECCAT = "application/vnd.ms-pkiseccat";
    public static final String MS_PKISTL = "application/vnd.ms-pkistl";
    public static final String MS_CARDFILE = "application/x-mscardfile";
    public static final String MS_OUTLOOK = "application/vnd.ms-outlook";
    /**
     * MS_WORD has no vnd. part, unlike MS_EXCEL and MS_POWERPOINT, so a startsWith check on
     * "application/vnd.ms-" does not find it.
     */
    public static final String MS_WORD = "application/msword";
    public static final String MS_EXCEL = "application/vnd.ms-excel";
    public static final String INTERNET_PROPERTY_STREAM = "application/internet-property-stream";
    public static final String INTERNET_SIGNUP = "application/x-internet-signup";
    public static final String PICS_RULES = "application/pics-rules";
    public static final String OLESCRIPT = "application/olescript";
    public static final String PERFMON = "application/x-perfmon";

    // Other
    public static final String RTF = "application/rtf";

    // PDF
    public static final String PDF = "application/pdf";

}
