// Stand-in for Firebase's InstallationIdResult: the installation id and its auth token.
package inapp;

public class InstallationInfo {
    public static class AuthToken {
        public final String value;

        public AuthToken(String value) {
            this.value = value;
        }
    }

    public final String id;
    public final AuthToken authToken;

    public InstallationInfo(String id, AuthToken authToken) {
        this.id = id;
        this.authToken = authToken;
    }
}
