/*
 * Stand-in for the host IDE: a project is a directory, its files are its nodes. Its project file
 * (project.jpr, a properties file) may record the version of the IDE that saved it; opening a
 * project saved by an older version runs the project migrator's helpers first; the nodes then
 * follow the files on disk (a moved file's node is the one under its new URL), then the observers
 * are told.
 */
package oracle.ide.model;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.stream.Stream;

import oracle.ide.Ide;
import oracle.ide.migration.MigrationInfo;
import oracle.ide.migration.NodeMigrator;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

public class Project extends Node
{
  private final String mBaseDirectory;

  public Project(String baseDirectory)
  {
    mBaseDirectory = baseDirectory.endsWith("/") && baseDirectory.length() > 1
      ? baseDirectory.substring(0, baseDirectory.length() - 1) : baseDirectory;
    setURL(URLFactory.newFileURL(mBaseDirectory + "/project.jpr"));
  }

  public String getBaseDirectory()
  {
    return mBaseDirectory;
  }

  /** The version recorded in the project file, or null when there is none. */
  public String getSavedVersion()
  {
    if (!URLFileSystem.exists(getURL()))
      return null;
    Properties props = new Properties();
    try (InputStream in = new FileInputStream(URLFileSystem.toFile(getURL())))
    {
      props.load(in);
    }
    catch (IOException e)
    {
      return null;
    }
    return props.getProperty("version");
  }

  /**
   * Opening a project loads its files as nodes, migrates them when needed, drops the nodes of the
   * files the migration moved away, loads the files it made and tells the observers.
   */
  public void open() throws IOException
  {
    List<URL> loaded = loadFiles();
    String saved = getSavedVersion();
    if (saved != null && Float.parseFloat(saved) < Ide.getVersion())
    {
      NodeMigrator migrator = NodeMigrator.getNodeMigrator(ProjectMigrator.MIGRATOR_NAME);
      if (migrator != null)
        migrator.migrate(new MigrationInfo[] { new MigrationInfo(this, saved, MigrationInfo.MIGRATION_PENDING) });
    }
    for (URL url : loaded)
    {
      if (!URLFileSystem.exists(url))
        NodeFactory.uncache(url);
    }
    loadFiles();
    super.open();
    notifyObservers(this, new UpdateMessage(UpdateMessage.OBJECT_OPENED, this));
  }

  /** Makes a node for each file of the project and gives the files' URLs. */
  private List<URL> loadFiles() throws IOException
  {
    List<URL> urls = new ArrayList<>();
    try (Stream<Path> files = Files.walk(Paths.get(mBaseDirectory)))
    {
      for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator)
      {
        URL url = URLFactory.newFileURL(file.toString());
        NodeFactory.findOrCreate(url);
        urls.add(url);
      }
    }
    catch (InstantiationException | IllegalAccessException e)
    {
      throw new IOException(e);
    }
    return urls;
  }

  /** Forgets the node; with notify, the project's observers hear that the child was removed. */
  public void remove(Node node, boolean notify)
  {
    if (notify)
      notifyObservers(this, new UpdateMessage(UpdateMessage.CHILD_REMOVED, node));
  }

  /** The page the project runs; this stand-in runs nothing. */
  public void setRunTarget(URL url)
  {
  }
}
