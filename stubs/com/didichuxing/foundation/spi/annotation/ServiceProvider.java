// Stands in for the maker's SPI SDK annotation; providers are found by the app's spi.SpiLoader.
package com.didichuxing.foundation.spi.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ServiceProvider {
    Class<?>[] value() default {};

    String alias() default "";
}
