/* Stand-in for the host IDE: names a help topic. */
package oracle.ide.help;

import java.util.Objects;

public class HelpInfo
{
  private final String mTopicId;

  public HelpInfo(String topicId)
  {
    mTopicId = topicId;
  }

  public String getTopicId()
  {
    return mTopicId;
  }

  public boolean equals(Object o)
  {
    return o instanceof HelpInfo && Objects.equals(mTopicId, ((HelpInfo) o).mTopicId);
  }

  public int hashCode()
  {
    return Objects.hashCode(mTopicId);
  }

  public String toString()
  {
    return mTopicId;
  }
}
