package d40;

/**
 * Names group by prefix: pf.dss, lj.dss.d, dss.xuanwu.b and kop. Each is used as an exact string,
 * so any spelling change produces a different name.
 */
public interface ApiEndpoints {

    /**
     * Start journey
     */
    String startJourneyApi = "pf.dss.startJourney";

    /**
     * Heartbeat
     */
    String heartbeatApi = "pf.dss.heatbeat";

    /**
     * End journey
     */
    String endJourneyApi = "pf.dss.endJourney";

    /**
     * Report driver info
     */
    String reportDriverInfoApi = "pf.dss.reportDriverInfo";

    /**
     * Start distraction
     */
    String startDistractionApi = "pf.dss.startDistraction";

    /**
     * Exempt distraction
     */
    String distractionExemptApi = "pf.dss.distractionExempt";

    /**
     * End distraction
     */
    String endDistractionApi = "pf.dss.endDistraction";

    /**
     * Report risk behavior
     */
    String reportRiskBehaviorApi = "pf.dss.reportRiskBehavior";

    /**
     * Report sudden event
     */
    String reportSuddenInfoApi = "pf.dss.reportSuddenInfo";

    /**
     * Get rule info
     */
    String ruleInfoApi = "pf.dss.getRuleInfo";

    /**
     * Upload risk info
     */
    String uploadRiskInfoApi = "pf.dss.uploadRiskInfo";

    /**
     * Report collision
     */
    String reportCollisionApi = "pf.dss.reportCollision";

    /**
     * Ride safe call
     */
    String rideSafeCallApi = "lj.dss.d.rideSafeCall";

    /**
     * Report driving risk
     */
    String reportDrivingRiskApi = "pf.dss.reportDrivingRisk";

    /**
     * Get driving warn data by location
     */
    String drivingWarnDataApi = "dss.xuanwu.b.getDrivingWarnDataByLocation";

    /**
     * Heartbeat with IMU
     */
    String heartbeatWithImuApi = "pf.dss.heartbeatWithIMU";

    /**
     * Ride safe points
     */
    String rideSafePointsApi = "lj.dss.d.rideSafePoints";

    /**
     * Unlike the others, this name has no dss segment.
     */
    String kopTimeApi = "kop.time";

    /**
     * Report bump alert
     */
    String reportBumpAlertApi = "dss.xuanwu.b.reportBumpAlert";

}
