/*
 * Checks the page-flow Model through a recording harness. A ModelImpl subclass logs each source
 * removal, and a listener logs added, removed and start events into the same list, so each test
 * asserts one exact order of model events and source calls. Vertices come from the vertex helper.
 */
package oracle.adfdt.controller.diagram.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The rules of the page-flow model: components filed by id, replacement, removal and start changes. */
class ModelRulesTest
{
  private final List<String> mEvents = new ArrayList<>();
  private final List<ModelComponentImpl> mRemovedFromSource = new ArrayList<>();
  private final Model mModel = new Model(new ModelImpl()
  {
    public void removeComponent(ModelComponentImpl impl)
    {
      mRemovedFromSource.add(impl);
      // The " still filed" suffix shows whether the model still holds the component by id when the
      // source is asked to drop it.
      mEvents.add("source " + impl.getId() + (getModel().getComponent(impl.getId()) != null ? " still filed" : ""));
    }
  });

  /**
   * Builds an unfiled vertex whose impl belongs to this model and carries the given id; adding it
   * is left to the caller.
   */
  private VertexAdapter vertex(String id)
  {
    VertexAdapter v = new VertexAdapter();
    VertexImplAdapter impl = new VertexImplAdapter();
    impl.setModel(mModel.getModelImpl());
    impl.setId(id);
    v.setModelComponentImpl(impl);
    return v;
  }

  ModelRulesTest()
  {
    mModel.addModelComponentListener(new ModelComponentListener()
    {
      public void componentAdded(ModelComponentEvent e)
      {
        mEvents.add("added " + e.getModelComponent().getId());
      }

      public void componentRemoved(ModelComponentEvent e)
      {
        mEvents.add("removed " + e.getModelComponent().getId());
      }

      public void startChanged(ModelComponentEvent e)
      {
        mEvents.add("start " + e.getModelComponent().getId());
      }

      public void modelReloaded(ModelComponentEvent e)
      {
      }
    });
  }

  @Test
  void componentsAreFiledByIdAndAddedOnce()
  {
    VertexAdapter a = vertex("/a");
    mModel.addComponent(a);
    // A second add of the same component fires no second added event.
    mModel.addComponent(a);
    // Setting the impl id alone does not refile the component; sanitizeRef moves it from "/a" to
    // "/b", so the old id then finds nothing.
    a.getModelComponentImpl().setId("/b");
    mModel.sanitizeRef("/a", "/b");

    assertSame(a, mModel.getComponent("/b"));
    assertNull(mModel.getComponent("/a"));
    assertEquals(List.of("added /a"), mEvents);
  }

  @Test
  void anIdKeepsItsComponentUnlessTheModelIsTransmutable()
  {
    VertexAdapter first = vertex("/a");
    mModel.addComponent(first);
    // While not transmutable, another component with a taken id is ignored.
    mModel.setTransmutable(false);
    mModel.addComponent(vertex("/a"));
    assertSame(first, mModel.getComponent("/a"));

    // Once transmutable, the newcomer replaces the holder: the old one goes to the source while
    // still filed, then is reported removed, then the new one is added.
    mModel.setTransmutable(true);
    VertexAdapter second = vertex("/a");
    mModel.addComponent(second);
    assertSame(second, mModel.getComponent("/a"));
    assertEquals(List.of("added /a", "source /a still filed", "removed /a", "added /a"), mEvents);
  }

  @Test
  void removalGoesToTheSourceFirstAndStartChangesAreTold()
  {
    VertexAdapter a = vertex("/a");
    mModel.addComponent(a);
    // These three setStart calls yield two start events.
    a.setStart(Boolean.TRUE);
    a.setStart(Boolean.TRUE);
    a.setStart(null);
    // Only the first remove reaches the source and fires removed.
    mModel.removeComponent(a);
    mModel.removeComponent(a);

    assertEquals(List.of("added /a", "start /a", "start /a", "source /a still filed", "removed /a"), mEvents);
    assertEquals(1, mRemovedFromSource.size());
  }
}
