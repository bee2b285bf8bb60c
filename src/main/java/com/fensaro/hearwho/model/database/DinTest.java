package com.fensaro.hearwho.model.database;

/**
 * greenDAO entity for one finished test, one row of table DIN_TEST (columns mapped by DinTestDao).
 */
public class DinTest {

    private Long id;
    private String language;
    private Integer yearOfBirth;
    private String gender;
    private Integer digit_set;
    private String deviceId;
    private String softwareVersion;
    private Double lat;
    private Double lng;
    private Double snr;
    private Long testDateInMs;
    private Long durationInMs;
    private String source;
    private String tripletsJson;
    private Integer score;
    private Integer volume;
    private Boolean selfTest;
    private Boolean isSavedByUser;
    private Boolean syncedNetwork = false;
    private Boolean passed;
    private Boolean syncedButFailed = false;

    /** Creates an empty entity; a new test starts as not yet synced, so the unsynced query finds it. */
    public DinTest() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public Integer getYearOfBirth() {
        return yearOfBirth;
    }

    public void setYearOfBirth(Integer yearOfBirth) {
        this.yearOfBirth = yearOfBirth;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Integer getDigit_set() {
        return digit_set;
    }

    public void setDigit_set(Integer digit_set) {
        this.digit_set = digit_set;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public Double getSnr() {
        return snr;
    }

    public void setSnr(Double snr) {
        this.snr = snr;
    }

    public Long getTestDateInMs() {
        return testDateInMs;
    }

    public void setTestDateInMs(Long testDateInMs) {
        this.testDateInMs = testDateInMs;
    }

    public Long getDurationInMs() {
        return durationInMs;
    }

    public void setDurationInMs(Long durationInMs) {
        this.durationInMs = durationInMs;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTripletsJson() {
        return tripletsJson;
    }

    public void setTripletsJson(String tripletsJson) {
        this.tripletsJson = tripletsJson;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getVolume() {
        return volume;
    }

    public void setVolume(Integer volume) {
        this.volume = volume;
    }

    public Boolean getSelfTest() {
        return selfTest;
    }

    public void setSelfTest(Boolean selfTest) {
        this.selfTest = selfTest;
    }

    public Boolean getIsSavedByUser() {
        return isSavedByUser;
    }

    public void setIsSavedByUser(Boolean isSavedByUser) {
        this.isSavedByUser = isSavedByUser;
    }

    public Boolean getSyncedNetwork() {
        return syncedNetwork;
    }

    public void setSyncedNetwork(Boolean syncedNetwork) {
        this.syncedNetwork = syncedNetwork;
    }

    public Boolean getPassed() {
        return passed;
    }

    public void setPassed(Boolean passed) {
        this.passed = passed;
    }

    public Boolean getSyncedButFailed() {
        return syncedButFailed;
    }

    public void setSyncedButFailed(Boolean syncedButFailed) {
        this.syncedButFailed = syncedButFailed;
    }

    /** The triplet history read back from the stored JSON (empty when none was stored). */
    public DinTestTriplets getTriplets() {
        if (tripletsJson == null) {
            return new DinTestTriplets(new java.util.ArrayList<>());
        }
        return DinTestTriplets.Companion.fromGson(tripletsJson);
    }

    /** Stores the triplet history as JSON in the TRIPLETS_JSON column. */
    public void setTriplets(DinTestTriplets triplets) {
        this.tripletsJson = triplets.toGsonString();
    }
}
