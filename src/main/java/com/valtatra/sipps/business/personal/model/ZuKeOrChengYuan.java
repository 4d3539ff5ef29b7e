package com.valtatra.sipps.business.personal.model;

/**
 * The type Zu ke or cheng yuan.
 *
 */
public class ZuKeOrChengYuan {

    public String leaseName;
    /**
     * Primitive int, so a record with no state reads as 0, the same as an explicit 0.
     */
    public int attestationState;
    /**
     * The date is kept as raw text and not parsed here.
     */
    public String attestationDate;
    public String attestationName;
    /**
     * Position is stored as a string, not a numeric index.
     */
    public String position;

    /**
     * Gets lease name.
     *
     * @return the lease name
     */
    public String getLeaseName() {
        return leaseName;
    }

    /**
     * Gets attestation state.
     *
     * @return the attestation state
     */
    public int getAttestationState() {
        return attestationState;
    }

    /**
     * Gets attestation date.
     *
     * @return the attestation date
     */
    public String getAttestationDate() {
        return attestationDate;
    }

    /**
     * Gets attestation name.
     *
     * @return the attestation name
     */
    public String getAttestationName() {
        return attestationName;
    }

    /**
     * Gets position.
     *
     * @return the position
     */
    public String getPosition() {
        return position;
    }

    /**
     * Sets lease name.
     *
     * @param leaseName the lease name
     */
    public void setLeaseName(String leaseName) {
        this.leaseName = leaseName;
    }

    /**
     * Sets attestation state.
     *
     * @param attestationState the attestation state
     */
    public void setAttestationState(int attestationState) {
        this.attestationState = attestationState;
    }

    /**
     * Sets attestation date.
     *
     * @param attestationDate the attestation date
     */
    public void setAttestationDate(String attestationDate) {
        this.attestationDate = attestationDate;
    }

    /**
     * Sets attestation name.
     *
     * @param attestationName the attestation name
     */
    public void setAttestationName(String attestationName) {
        this.attestationName = attestationName;
    }

    /**
     * Sets position.
     *
     * @param position the position
     */
    public void setPosition(String position) {
        this.position = position;
    }
}
