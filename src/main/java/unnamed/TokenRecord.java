package unnamed;

import java.util.Objects;

/** A connector token and the distributor it was made for. */
public final class TokenRecord {
    public final String distributor;
    public final String connectorToken;

    public TokenRecord(String distributor, String connectorToken) {
        this.distributor = distributor;
        this.connectorToken = connectorToken;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TokenRecord && Objects.equals(distributor, ((TokenRecord) other).distributor)
            && Objects.equals(connectorToken, ((TokenRecord) other).connectorToken);
    }

    @Override
    public int hashCode() {
        return Objects.hash(distributor, connectorToken);
    }
}
