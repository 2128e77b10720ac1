/*
 * Builds a string by joining parent, the decimal fileId and name with no separators. For example,
 * ("a/", 42, ".jpg") gives "a/42.jpg".
 */
package strings;

public final class StringUtils {

    public static String concat(String parent,long fileId,String name) {
       return new StringBuilder()
               .append(parent)
               .append(fileId)
               .append(name)
               .toString();
    }
}
