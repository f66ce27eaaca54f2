/*
 * Tests TcnConfigRegistry.getConfig on a semicolon-separated id list: "999;502;501" gives
 * TENTH_MODEL with engine 4, while null gives NINTH_MODEL and the single id "999" gives engine 3.
 */
package xx;

import static org.junit.Assert.assertEquals;

import com.didi.aoe.didivdr.AoeSDK;

import org.junit.Test;

public class TcnConfigRegistryTest {
    @Test
    public void firstRegisteredKeyWinsElse501() {
        TcnConfigRegistry.TcnConfig config = TcnConfigRegistry.getConfig("999;502;501");
        assertEquals(AoeSDK.Version.TENTH_MODEL, config.getAoeVersion());
        assertEquals(4, config.getTcnEngineVersion());
        assertEquals(AoeSDK.Version.NINTH_MODEL, TcnConfigRegistry.getConfig(null).getAoeVersion());
        assertEquals(3, TcnConfigRegistry.getConfig("999").getTcnEngineVersion());
    }
}
