/*
 * Result of a token request: the token string plus the server's status code and message, all
 * stored as text.
 */
package app.robot;

public class Token {

    private String token;
    private String statusCode;
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatusCode() {
        return statusCode;
    }

    /**
     * The snake_case parameter fills the camelCase statusCode field.
     */
    public void setStatusCode(String status_code) {
        this.statusCode = status_code;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // The output labels statusCode as status_code.
        return "Token{" +
                "token='" + token + '\'' +
                ", status_code='" + statusCode + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
