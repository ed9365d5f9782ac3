/**
 * Holds the five integers decoded from the licence data, a licensed flag, and the LicenceChecker
 * that created it. Both constructors start unlicensed. The owner-only constructor zeroes every
 * number and serves as the fallback when no licence was read. The flag changes only through
 * package-private setLicensed, which returns the value just stored. wrapperVersion has no getter
 * and is exposed only through toString, which prints all five numbers as labelled, comma-separated
 * text.
 */
public class LicenceInfo {
    private int distributionId;
    private int wrapperVersion;
    private int dateToOnline;
    private int startsLimit;
    private int timeLimit;
    private boolean licensed;
    private final LicenceChecker owner;

    public LicenceInfo(LicenceChecker owner) {
        this.owner = owner;
        this.distributionId = 0;
        this.wrapperVersion = 0;
        this.dateToOnline = 0;
        this.startsLimit = 0;
        this.timeLimit = 0;
        this.licensed = false;
    }

    public LicenceInfo(LicenceChecker owner, int distributionId, int wrapperVersion, int dateToOnline, int startsLimit, int timeLimit) {
        this.owner = owner;
        this.distributionId = distributionId;
        this.wrapperVersion = wrapperVersion;
        this.dateToOnline = dateToOnline;
        this.startsLimit = startsLimit;
        this.timeLimit = timeLimit;
        this.licensed = false;
    }

    public boolean isLicensed() {
        return licensed;
    }

    public String toString() {
        return new StringBuffer().append("Distribution ID: ").append(distributionId).append(", ").append("Wrapper version: ").append(wrapperVersion).append(", ").append("Date to Online: ").append(dateToOnline).append(", ").append("Starts limit: ").append(startsLimit).append(", ").append("Time limit: ").append(timeLimit).toString();
    }

    boolean setLicensed(boolean licensed) {
        return this.licensed = licensed;
    }

    int getDistributionId() {
        return distributionId;
    }

    int getDateToOnline() {
        return dateToOnline;
    }

    int getStartsLimit() {
        return startsLimit;
    }

    int getTimeLimit() {
        return timeLimit;
    }

}
