package com.ibm.se.rtal.client.model;

import com.ibm.se.rtal.client.Constants;
import com.ibm.se.rtal.client.log.Logger;
import com.ibm.se.rtal.client.log.LoggerManager;
import com.ibm.se.rtal.client.model.xml.AcknowledgeAlertsRequest;
import com.ibm.se.rtal.client.model.xml.Message;
import com.ibm.se.rtal.client.model.xml.MySpaceDisplayData;
import com.ibm.se.rtal.client.model.xml.SearchCriteriaRequest;
import com.ibm.se.rtal.client.model.xml.SearchCriteriaResponse;
import com.ibm.se.rtal.client.model.xml.SearchResponse;
import com.ibm.se.rtal.client.model.xml.TagDetailsRequest;
import com.ibm.se.rtal.client.model.xml.TagDetailsResponse;
import com.ibm.se.rtal.client.model.xml.TagSearchRequest;
import com.ibm.se.rtal.client.model.xml.TagSearchResponse;
import com.ibm.se.rtal.client.model.xml.UpdateTagRequest;
import com.ibm.se.rtal.client.nls.Messages;

import ilog.views.sdm.model.IlvJavaBeanSDMModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

/**
 * Diagram model holding the zones, tags and clusters of the current area.
 */
public class Model extends IlvJavaBeanSDMModel
{
    public static final String COPYRIGHT =
        "Licensed Materials - Property of IBM 5724-Y62 WebSphere Sensor Events " +
        "(c) Copyright IBM Corp. 2010  All rights reserved. " +
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted " +
        "by GSA ADP Schedule Contract with IBM Corp.";

    private static final long serialVersionUID = 6515817857313901604L;

    /** The shared logger. */
    private static final Logger logger = LoggerManager.logger();

    /**
     * Every server request the model makes goes to this server and port, which are fixed for the
     * life of the model.
     */
    private final int port;

    private final String server;

    private final Map<String, Tag> tags;

    /**
     * Keyed by String.valueOf of the zone's numeric ID, so lookups by int ID must convert first;
     * for example, zone 7 is stored under "7".
     */
    private final Map<String, Zone> zones;

    /**
     * A linked list so clusters can be dropped through the iterator while scanning; a cluster
     * whose tag count falls below two is removed.
     */
    private final Collection<Cluster> clusters;

    private Area area;

    /**
     * Starts as TagFilter.NONE; read and replaced under the model's monitor.
     */
    private TagFilter filter = TagFilter.NONE;

    /**
     * Constructs a new model for the local server on port 9080.
     */
    public Model() {
       this("localhost", 9080);
    }

    /**
     * Constructs a new model for the specified server and port.
     *
     * @param server the server
     * @param port the port
     */
    public Model(String server, int port)
    {
        // The diagram identifies objects by their "id" bean property.
        setIDProperty("id");

        this.server = server;

        this.port = port;

        this.tags = new HashMap<String, Tag>();

        this.zones = new HashMap<String, Zone>();

        this.clusters = new LinkedList<Cluster>();

        // Runs once per model instance, before any tags are loaded.
        new SoundAlert().soundTest();
    }

    /**
     * Acknowledge the alerts associated with the area.
     *
     * @throws Exception if the alerts could not be acknowledged
     */
    public void acknowledgeAlerts() throws Exception
    {
        logger.entry(this, "acknowledgeAlerts");

        AcknowledgeAlertsRequest request = new AcknowledgeAlertsRequest(server, port);

        // Requires an area to be set, because the request is keyed by the current area's ID.
        request.execute(this.area.getId());

        logger.exit(this, "acknowledgeAlerts");
    }


    /**
     * Acknowledge the alerts associated with the specified Tag.
     *
     * @param tagId the ID of the Tag with alerts to acknowledge
     *
     * @throws Exception if the alerts could not be acknoweldged
     */
    public void acknowledgeAlerts(String tagId) throws Exception
    {
        logger.entry(this, "acknowledgeAlerts", tagId);

        new AcknowledgeAlertsRequest(server, port).execute(tagId);

        logger.exit(this, "acknowledgeAlerts");
    }

    /**
     * Acknowledge the alerts associated with the specified tag.
     *
     * @param tag the Tag with alerts to acknowledge
     *
     * @throws Exception if the alerts could not be acknoweldged
     */
    public void acknowledgeAlerts(Tag tag) throws Exception
    {
        acknowledgeAlerts(tag.getId());
    }

    /**
     * Add the specified area to the database.
     *
     * @param area the area to add
     *
     * @throws Exception if the specified area could not be added
     */
    public void addArea(Area area) throws Exception
    {
        AreaManager.add(this.server, this.port, area);

        // reload the added area from the server by its name
        Area newArea = AreaManager.area(this.server, this.port, area.getName());

        // Listeners receive the reloaded area, not the argument, and the area is not made current
        // here.
        this.fireObjectAdded(newArea);
    }

    /**
     * Add the specified zone to the database.
     *
     * @param zone the zone to add
     *
     * @throws Exception if the specified zone could not be added
     */
    public void addZone(Zone zone) throws Exception
    {
        logger.entry(this, "addZone", zone);

        // Rejects a zone whose ID or name is already in the model before anything is sent to the
        // server; names match exactly through String.equals.
        if (this.zones.containsKey(String.valueOf(zone.getId())) || this.containsZone(zone.getName()))
        {
            String text = Messages.getString("Model.7") + zone.getName() + Constants.PERIOD; //$NON-NLS-1$

            String explanation = Messages.getString("Model.9"); //$NON-NLS-1$

            String response = Messages.getString("Model.10"); //$NON-NLS-1$

            ModelException.Builder builder = new ModelException.Builder();

            throw builder.text(text).explanation(explanation).response(response).build();
        }

        ZoneManager.add(zone, this.server, this.port);

        // The zone is looked up again by name in the current area so the stored copy carries the
        // server's ID; null means the added zone could not be found afterwards.
        Zone newZone = ZoneManager.zone(zone.getName(), this.area, this.server, this.port);

        if (newZone == null)
        {
            String text = Messages.getString("Model.11") + zone.getName() + Constants.PERIOD; //$NON-NLS-1$

            String explanation = Messages.getString("Model.13"); //$NON-NLS-1$

            String response = Messages.getString("Model.14"); //$NON-NLS-1$

            ModelException.Builder builder = new ModelException.Builder();

            throw builder.text(text).explanation(explanation).response(response).build();
        }

        // Keyed by the reloaded zone's ID, not the argument's.
        this.zones.put(String.valueOf(newZone.getId()), newZone);

        this.fireObjectAdded(newZone);

        logger.exit(this, "addZone"); //$NON-NLS-1$
    }

    /**
     * Apply the tag filter using the specified previous request time.
     *
     * @param previousRequestTime the previous request time
     *
     * @throws Exception if the tag filter could not be applied
     */
    public void applyTagFilter(long previousRequestTime) throws Exception
    {
        logger.entry(this, "applyTagFilter", previousRequestTime); //$NON-NLS-1$

        // Set when a new tag is alerted or an existing tag becomes alerted; the sound then plays
        // once after all tags are processed.
        boolean playsound = false;

        //Check for area and return if there's none.
        if (this.area == null) return;

        // This local collection is the server's view and this.tags is the model's; every
        // comparison below relies on that difference.
        Collection<Tag> tags = TagManager.tags(this.server, this.port, this.area.getId(), this.filter, previousRequestTime);

        // Pruning runs only when a model tag is missing from the fetched ones, even when the
        // counts match because another tag entered the area.
        if (!tags.containsAll(this.tags.values()))
        {
            // Removing through the values view also removes the map entries; matching uses
            // Tag.equals.
            this.tags.values().retainAll(tags);

            // A single data-changed event covers all the tags removed here.
            this.fireDataChanged(null);

            Iterator<Cluster> iterator = this.clusters.iterator();

            while (iterator.hasNext())
            {
                // A cluster left with fewer than two model tags is dropped.
                if (iterator.next().removeTags(this.tags.keySet()) < 2)
                {
                    iterator.remove();

                    logger.finer("applyTagFilter", "Removed cluster: post-size = " + this.clusters.size()); //$NON-NLS-1$ //$NON-NLS-2$
                }
            }
        }

        for (Tag tag : tags)
        {
            Tag modelTag = this.tags.get(tag.getId());

            // A tag unknown to the model is added with its fetched values and clustered by
            // position.
            if (modelTag == null)
            {
                // the tag was not already in the model, so add it
                this.addObject(tag, null, null);

                // check for an alert
                if (tag.isAlerted()) playsound = true;

                // Does the new tag overlap a cluster?
                Cluster c = ClusterManager.clusterAt(this.clusters, tag.getX(), tag.getY());

                if (c != null)
                {
                    // Is the new tag already here?
                    if (!c.containsTag(tag.getId()))
                    {
                        // Nope, add it
                        c.addTag(tag.getId());

                        logger.finer("applyTagFilter", "New Tag '" + tag.getId() + "' joined cluster: post-size = " + c.size()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    }
                }
                else
                {
                    // Does it create a new cluster?

                    // Loop through all of the tags
                    for (Tag t : tags)
                    {
                        //  ignore ourselves
                        if (t.getId().equals(tag.getId())) continue;

                        // Is it at the same position as ourselves?
                        if (t.getX() == tag.getX() && t.getY() == tag.getY())
                        {
                            // yes, make a new cluster
                            c = ClusterManager.buildCluster(t, tag);

                            // The first fetched tag at exactly the same coordinates forms a
                            // two-tag cluster with the new one; in later iterations, tags at that
                            // position find this cluster through clusterAt.
                            this.clusters.add(c);

                            logger.finer("applyTagFilter", "New Tag '" + tag.getId() + "' created cluster: new clusters size = " + this.clusters.size()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

                            break;  // Break out of the for loop.  We're done.
                        }
                    }
                }

                // New tags skip the moved check and the property updates, because they were stored
                // as fetched.
                continue;
            }

            // See if the tag moved.
            if (modelTag.getX() != tag.getX() || modelTag.getY() != tag.getY())
            {
                // Find and adjust the (old) cluster it use to be on.  Or remove the cluster.
                Cluster c = ClusterManager.clusterAt(this.clusters, modelTag.getX(), modelTag.getY());

                // The old cluster is found from the model tag's previous coordinates, so this must
                // run before the x and y updates below overwrite them.
                if (c != null)
                {
                    // removeTag returns the remaining count; below two, the cluster is dissolved.
                    if (c.removeTag(tag.getId()) < 2)
                    {
                        this.clusters.remove(c);

                        logger.finer("applyTagFilter", "Tag '" + tag.getId() + "' left (cluster removed): clusters post-size = " + this.clusters.size()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    }
                    else
                    {
                        // Don't touch c.
                        logger.finer("applyTagFilter", "Tag '" + tag.getId() + "' left cluster: post-size = " + c.size() ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    }
                }

                // Does it now overlap a cluster?
                c = ClusterManager.clusterAt(this.clusters, tag.getX(), tag.getY());

                // Model tags are searched here. The moving tag still holds its old position in the
                // model and is skipped by ID.
                if (c == null)
                {
                    // No, does it create a new cluster?

                    // Loop through all of the tags
                    for (Tag t : this.tags.values())
                    {
                        //  ignore ourselves
                        if (t.getId().equals(tag.getId())) continue;

                        // Is it at the same position as ourselves?
                        if (t.getX() == tag.getX() && t.getY() == tag.getY())
                        {
                            // yes, make a new cluster
                            c = ClusterManager.buildCluster(t, tag);

                            this.clusters.add(c);

                            logger.finer("applyTagFilter", "Tag '" + tag.getId() + "' created cluster: new clusters size = " + this.clusters.size()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

                            break;  // We're done.
                        }
                    }
                }
                else
                {
                    // Yes, add ourselves
                    c.addTag(tag.getId());

                    logger.finer("applyTagFilter", "Tag '" + tag.getId() + "' joined cluster: post-size = " + c.size() ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                }
            }

            // Update all the tag properties that might have changed
            if (modelTag.isActive() != tag.isActive())
            {
                // Each property is set only when it differs, so listeners get one event per
                // changed property. x and y are written only after the cluster work above has read
                // the old position.
                this.setObjectProperty(modelTag, "active", tag.isActive()); //$NON-NLS-1$
            }

            if (modelTag.isAlerted() != tag.isAlerted())
            {
                // Has a tag been newly alerted?
                if (tag.isAlerted()) playsound = true;
                this.setObjectProperty(modelTag, "alerted", tag.isAlerted()); //$NON-NLS-1$
            }

            if (modelTag.getBatteryStatus() != tag.getBatteryStatus())
            {
                this.setObjectProperty(modelTag, "batteryStatus", tag.getBatteryStatus()); //$NON-NLS-1$
            }

            // The model tag's signal must be non-null for this comparison.
            if (!modelTag.getSignal().equals(tag.getSignal()))
            {
                this.setObjectProperty(modelTag, "signal", tag.getSignal()); //$NON-NLS-1$
            }

            if (modelTag.getX() != tag.getX())
            {
                this.setObjectProperty(modelTag, "x", tag.getX()); //$NON-NLS-1$
            }

            if (modelTag.getY() != tag.getY())
            {
                this.setObjectProperty(modelTag, "y", tag.getY()); //$NON-NLS-1$
            }

            if (modelTag.getIcon() != tag.getIcon())
            {
                this.setObjectProperty(modelTag, "icon", tag.getIcon()); //$NON-NLS-1$
            }

            if (modelTag.getLabel() != tag.getLabel())
            {
                this.setObjectProperty(modelTag, "label", tag.getLabel()); //$NON-NLS-1$
            }

            //
            // Now adjust the clustered property value.
            //
            if (ClusterManager.containsTag(this.clusters, tag.getId()) != null)
            {
               // The clustered flag is recomputed for every existing tag on each pass, whether or
               // not it moved.
               this.setObjectProperty(modelTag, "clustered", true);
            }
            else
            {
                this.setObjectProperty(modelTag, "clustered", false);
            }
        }

        // At most one alert sound plays per pass.
        if (playsound) new SoundAlert().playAlert();

        logger.exit(this, "applyTagFilter"); //$NON-NLS-1$
    }

    public void clear()
    {
    }

    public boolean contains(Object object)
    {
        // Tags match by ID and zones by String.valueOf of their ID; other objects are never
        // contained.
        if (object instanceof Tag) return this.tags.containsKey(((Tag) object).getId());

        if (object instanceof Zone) return this.zones.containsKey(String.valueOf(((Zone) object).getId()));

        return false;
    }

    /**
     * Return a flag that indicates whether a zone with the specified name already exists.
     *
     * @param name the zone name
     *
     * @return true if a zone with the specified name already exists, false otherwise
     */
    public boolean containsZone(String name)
    {
        for (Zone zone : this.zones.values()) if (zone.getName().equals(name)) return true;

        return false;
    }

    /**
     * Return the area of the model.
     *
     * @return the area
     */
    public Area getArea()
    {
        return this.area;
    }

    /**
     * Return an <code>Area</code> that represents the specified area.
     *
     * @param id the ID of the area to return
     *
     * @return an <code>Area</code> that represents the specified area
     *
     * @throws Exception if the specified area could not be returned
     */
    public Area getArea(int id) throws Exception
    {
        return AreaManager.area(this.server, this.port, id);
    }

    /**
     * Return a collection of <code>Area</code> objects that represent the areas in the database.
     *
     * @return a collection of <code>Area</code> objects that represent the areas in the database.
     *
     * @throws Exception if the areas could not be returned
     */
    public Collection<Area> getAreas() throws Exception
    {
        return AreaManager.areas(this.server, this.port);
    }

    public Object getObject(String id)
    {
        // Zones are checked first, so a zone and a tag that share an ID string resolve to the
        // zone.
        Object result = this.zones.get(id);

        if (result == null) result = this.tags.get(id);

        return result;
    }

    public Enumeration getObjects()
    {
        logger.entry(this, "getObjects"); //$NON-NLS-1$

        // Zones are enumerated before tags. The list is a snapshot, so later map changes do not
        // affect the enumeration.
        Collection<Object> objects = new ArrayList<Object>(this.tags.size() + this.zones.size());

        objects.addAll(this.zones.values());

        objects.addAll(this.tags.values());

        Enumeration result = Collections.enumeration(objects);

        logger.exit(this, "getObjects", result); //$NON-NLS-1$

        return result;
    }

    /**
     * Return the search criteria.
     *
     * @return the search criteria
     *
     * @throws Exception if the criteria could not be returned
     */
    public SearchCriteria getSearchCriteria() throws Exception
    {
        logger.entry(this, "getSearchCriteria"); //$NON-NLS-1$

        SearchCriteriaRequest request = new SearchCriteriaRequest(this.server, this.port);

        SearchCriteriaResponse response = request.execute();

        SearchCriteria result = SearchConverter.toSearchCriteria(response.getSearchCriteriaList());

        logger.exit(this, "getSearchCriteria", result); //$NON-NLS-1$

        return result;
    }

    /**
     * Return the results of the specified search query.
     *
     * @param query the search query for which to return results
     *
     * @return the results of the specified search query.
     *
     * @throws Exception if the results could not be returned
     */
    public SearchResults getSearchResults(SearchQuery query) throws Exception
    {
        logger.entry(this, "getSearchResults", query); //$NON-NLS-1$

        TagSearchRequest request = new TagSearchRequest(this.server, this.port);

        TagSearchResponse response = request.execute(query);

        SearchResponse searchResponse = response.getSearchResponse();

        // A missing search response is raised as an exception rather than returned as empty
        // results.
        if (searchResponse == null) throw new Exception("No search response received."); //$NON-NLS-1$

        SearchResults result = SearchConverter.toSearchResults(searchResponse);

        logger.exit(this, "getSearchResults", result); //$NON-NLS-1$

        return result;
    }

    /**
     * Return the tag to use for the specified object.
     *
     * @param obj the object for which to return the tag
     *
     * @return the tag to use for the specified object
     */
    public String getTag(Object obj)
    {
        // The simple class name serves as the diagram tag, for example "Zone" for a Zone.
        return obj.getClass().getSimpleName();
    }

    /**
     * Return a <code>TagDetails</code> object that represents the specified Tag.
     *
     * @param tagId the ID of the Tag
     *
     * @return a <code>TagDetails</code> object that represents the specifed Tag
     *
     * @throws Exception if the tag details cannot be returned
     */
    public TagDetails getTagDetails(String tagId) throws Exception
    {
        logger.entry(this, "getTagDetails", tagId); //$NON-NLS-1$

        TagDetailsRequest request = new TagDetailsRequest(this.server, this.port);

        TagDetailsResponse response = request.execute(tagId);

        MySpaceDisplayData data = response.getMySpaceDisplayData();

        // A server-side error is rethrown as a ModelException that carries the server's ID,
        // severity and texts.
        if (data.hasError())
        {
            Message message = data.getErrorData().getMessage();

            ModelException.Builder builder = new ModelException.Builder();

            throw builder.id(message.getId()).severity(message.getSeverity()).text(message.getText()).explanation(message.getExplanation()).response(message.getResponse()).build();
        }

        // Only the first returned tag is used; an empty tag collection ends in
        // NoSuchElementException from next().
        com.ibm.se.rtal.client.model.xml.Tag t = data.getRequestData().getTags().iterator().next();

        TagDetails result = TagDetailsConverter.convert(t);

        logger.exit(this, "getTagDetails", result); //$NON-NLS-1$

        return result;
    }

    /**
     * Return a <code>TagDetails</code> object that represents the specified Tag.
     *
     * @param tag the tag
     *
     * @return a <code>TagDetails</code> object that represents the specifed Tag
     *
     * @throws Exception if the tag details cannot be returned
     */
    public TagDetails getTagDetails(Tag tag) throws Exception
    {
        return this.getTagDetails(tag.getId());
    }

    /**
     * Return the tag filter.
     *
     * @return the tag filter
     */
    public synchronized TagFilter getTagFilter()
    {
        // Synchronized with setTagFilter, so a caller waits until a running setTagFilter,
        // including its applyTagFilter pass, has finished.
        return this.filter;
    }

    /**
     * Return the available tag filters.
     *
     * @return the available tag filters
     *
     * @throws Exception if the tag filters could not be returned
     */
    public Collection<TagFilter> getTagFilters() throws Exception
    {
        return TagFilterManager.tagFilters(this.server, this.port);
    }

    /**
     * Return the tags in the current area.
     *
     * @return the tags in the current area
     */
    public Collection<Tag> getTags()
    {
        // Returns a live view of the map's values, not a copy. It changes as tags are added or
        // pruned, and removing through it fires no event.
        return this.tags.values();
    }

    /**
     * Return the clusters in the current area.
     *
     * @return the clusters in the current area
     */
    public Collection<Cluster> getClusters()
    {
        // Returns the internal list itself, not a copy.
        return this.clusters;
    }

    /**
     * Return the cluster that contains the tag with the specified ID.
     *
     * @param tagId the ID of the tag
     *
     * @return the cluster that contains the tag, or null if there is none
     *
     * @see ClusterManager#containsTag(Collection, String)
     */
    public Cluster getCluster(String tagId)
    {
        return ClusterManager.containsTag(this.clusters, tagId);
    }

    /**
     * Return the zones in the current area.
     *
     * @return the zones in the current area
     */
    public Collection<Zone> getZones()
    {
        // Returns a live view of the zone map's values.
        return this.zones.values();
    }

    /**
     * Return the zone types.
     *
     * @return the zone types
     *
     * @throws Exception if the zone types could not be returned
     */
    public Collection<ZoneType> getZoneTypes() throws Exception
    {
        return ZoneTypeManager.zoneTypes(this.server, this.port);
    }

    /**
     * Return a flag that indicates whether the model is editable.
     *
     * @return true if the model is editable, false otherwise
     */
    public boolean isEditable()
    {
        return true;
    }

    public boolean isLink(Object object)
    {
        // No object is ever treated as a link.
        return false;
    }

    /**
     * Remove the area with the specified ID from the database.
     *
     * @param id the ID of the area to remove
     *
     * @throws Exception if the specified area could not be removed
     */
    public void removeArea(int id) throws Exception
    {
        logger.entry(this, "removeArea", id); //$NON-NLS-1$

        // The area is reloaded by ID so the removal and the event use the server's copy.
        Area area = AreaManager.area(this.server, this.port, id);

        this.removeArea(area);

        logger.exit(this, "removeArea"); //$NON-NLS-1$
    }

    /**
     * Remove the specified area from the database.
     *
     * @param area the area to remove
     *
     * @throws Exception if the specified area could not be removed
     */
    public void removeArea(Area area) throws Exception
    {
        logger.entry(this, "removeArea", area); //$NON-NLS-1$

        AreaManager.remove(this.server, this.port, area);

        // Resets the model through area ID -1 before listeners hear of the removal; setArea always
        // clears tags and clusters.
        this.setArea(-1);

        this.fireObjectRemoved(area);

        logger.exit(this, "removeArea"); //$NON-NLS-1$
    }

    @Override
    public void removeObject(Object object)
    {
        // Objects the model does not hold, or of other types, are ignored without an event.
        if (object instanceof Tag)
        {
            Tag tag = this.tags.remove(((Tag) object).getId());

            if (tag == null) return;

            this.fireObjectRemoved(tag);
        }
        else if (object instanceof Zone)
        {
            Zone zone = this.zones.remove(String.valueOf(((Zone) object).getId()));

            if (zone == null) return;

            this.fireObjectRemoved(zone);
        }
    }

    /**
     * Remove the zone with the specified ID from the database.
     *
     * @param id the ID of the zone to remove
     *
     * @throws Exception if the specified zone could not be removed
     */
    public void removeZone(int id) throws Exception
    {
        logger.entry(this, "removeZone", id); //$NON-NLS-1$

        // Looks up by String.valueOf(id); zones are checked before tags.
        Zone zone = (Zone) this.getObject(String.valueOf(id));

        if (zone == null)
        {
            String text = Messages.getString("Model.37") + String.valueOf(id) + Constants.PERIOD; //$NON-NLS-1$

            String explanation = Messages.getString("Model.39"); //$NON-NLS-1$

            String response = Messages.getString("Model.40"); //$NON-NLS-1$

            ModelException.Builder builder = new ModelException.Builder();

            throw builder.text(text).explanation(explanation).response(response).build();
        }

        // The server removal comes first, so a failure leaves the zone in the model.
        ZoneManager.remove(zone, this.server, this.port);

        this.removeObject(zone);

        logger.exit(this, "removeZone"); //$NON-NLS-1$
    }

    /**
     * Set the area for the model using the area with the specified ID.
     *
     * @param id the ID of the area to use
     *
     * @throws Exception if the model area could not be set
     */
    public void setArea(int id) throws Exception
    {
        this.setArea(AreaManager.area(this.server, this.port, id));
    }

    /**
     * Set the area for the model.
     *
     * @param area the area to set
     *
     * @throws Exception if the model area could not be set
     */
    public void setArea(Area area) throws Exception
    {
        // Zones are fetched before anything is cleared, so a failed fetch leaves the model
        // unchanged.
        Collection<Zone> zones = ZoneManager.zones(area, this.server, this.port);

        this.zones.clear();

        for (Zone zone : zones) this.zones.put(String.valueOf(zone.getId()), zone);

        // Tags and clusters are emptied here; the next applyTagFilter refills them for the new
        // area.
        this.tags.clear();

        this.clusters.clear();

        this.area = area;

        // A single data-changed event takes the place of per-object events.
        this.fireDataChanged(null);
    }

    /**
     * Set the tag filter to the filter with the specified name.
     *
     * @param name the name of the tag filter
     *
     * @throws Exception if the tag filter could not be set
     */
    public void setTagFilter(String name) throws Exception
    {
        logger.entry(this, "setTagFilter", name); //$NON-NLS-1$

        TagFilter filter = TagFilterManager.tagFilter(this.server, this.port, name);

        this.setTagFilter(filter);

        logger.exit(this, "setTagFilter"); //$NON-NLS-1$
    }

    /**
     * Set the tag filter to the specified tag filter.
     *
     * @param filter the tag filter
     */
    public synchronized void setTagFilter(TagFilter filter)
    {
        // The whole swap holds the model's monitor, so getTagFilter callers wait until the filter
        // has been applied.
        this.filter = filter;

        try {
           // A previous request time of 0 is passed. Failures are logged and not thrown, so the
           // new filter stays set even if the refresh fails.
           this.applyTagFilter(0);
        } catch (Exception e) {
           logger.error(this, e);
        }

        // Wakes threads waiting on this model's monitor once the new filter is in place.
        this.notifyAll();
    }

    /**
     * Update the area to the specified values.
     *
     * @param area the area to update
     *
     * @throws Exception if the area could not be updated
     */
    public void updateArea(Area area) throws Exception
    {
        logger.entry(this, "updateArea", area); //$NON-NLS-1$

        AreaManager.update(this.server, this.port, area);

        // Reloads the area by ID after the update, which also clears tags and clusters.
        this.setArea(area.getId());

        logger.exit(this, "updateArea"); //$NON-NLS-1$
    }

    /**
     * Update all tags.
     *
     * @throws Exception if the tags could not be updated
     */
    public void updateTag() throws Exception
    {
        logger.entry(this, "updateTag"); //$NON-NLS-1$

        UpdateTagRequest request = new UpdateTagRequest(this.server, this.port);

        request.execute();

        logger.exit(this, "updateTag"); //$NON-NLS-1$
    }

    /**
     * Update the Tag with the specified ID.
     *
     * @param tagId the ID of the Tag to update
     *
     * @throws Exception if the Tag could not be updated
     */
    public void updateTag(String tagId) throws Exception
    {
        logger.entry(this, "updateTag", tagId); //$NON-NLS-1$

        new UpdateTagRequest(this.server, this.port).execute(tagId);

        logger.exit(this, "updateTag"); //$NON-NLS-1$
    }

    /**
     * Update the specified Tag.
     *
     * @param tag the Tag to update
     *
     * @throws Exception if the Tag could not be updated
     */
    public void updateTag(Tag tag) throws Exception
    {
        this.updateTag(tag.getId());
    }

    @Override
    protected void addObjectImpl(Object object, Object parent, Object before)
    {
        logger.entry(this, "addObjectImpl", object, parent, before); //$NON-NLS-1$

        if (object instanceof Tag)
        {
            Tag tag = (Tag) object;

            // A tag whose ID is already present is ignored, and no event fires.
            if (this.tags.containsKey(tag.getId())) return;

            this.tags.put(tag.getId(), tag);
        }
        else if (object instanceof Zone)
        {
            Zone zone = (Zone) object;

            // Zones follow the same rule, keyed by String.valueOf of the ID.
            if (this.zones.containsKey(String.valueOf(zone.getId()))) return;

            this.zones.put(String.valueOf(zone.getId()), zone);
        }
        else return;

        // Reached only when a tag or zone was newly stored.
        this.fireObjectAdded(object);

        logger.exit(this, "addObjectImpl"); //$NON-NLS-1$
    }
}
