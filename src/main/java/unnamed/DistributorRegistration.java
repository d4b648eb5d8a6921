package unnamed;

/** One registration to send to a distributor: its connector token and the instance's registration. */
public final class DistributorRegistration {
    public final String distributor;
    public final String connectorToken;
    public final RegistrationInfo registration;

    public DistributorRegistration(String distributor, String connectorToken, RegistrationInfo registration) {
        this.distributor = distributor;
        this.connectorToken = connectorToken;
        this.registration = registration;
    }
}
