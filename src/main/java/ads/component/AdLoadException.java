/*
 * IOException subtype for failed ad loads, carrying a message, an underlying IOException cause, or
 * both.
 */
package ads.component;

import java.io.IOException;

public class AdLoadException extends IOException
{
  public AdLoadException(IOException cause, RequestSpec spec)
  {
    super(cause);
  }
  
  public AdLoadException(String message, IOException cause, RequestSpec spec)
  {
    super(message, cause);
  }
  
  public AdLoadException(String message, RequestSpec spec)
  {
    super(message);
  }
}
