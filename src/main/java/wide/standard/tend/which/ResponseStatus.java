/*
 * Plain holder pairing a status code with a message, both as strings.
 */
package wide.standard.tend.which;

public class ResponseStatus {
    public String code;
    public String msg;


}
