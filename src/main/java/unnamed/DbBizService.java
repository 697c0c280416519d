/*
 * Keeps the app's local greenDAO records behind one shared DbBizService: video watch history,
 * search keywords, episode status, a single user profile, the config response, news records, the
 * playing music queue, music history and per-channel play positions. Nearly every method builds an
 * anonymous AsyncDbTask whose doInBackground does the DAO work through DbManager and returns a
 * DbResult tagged with a DbOperation; the task gets the caller's DbCallback when one is given and
 * is then executed. Where a DbResult is built, its flag starts false and is set true only once the
 * work inside the try returns normally; exceptions there are logged and not rethrown, so many
 * lookups report a missing row the same way as a failure. Several entities hold data unrelated to
 * their column names, so each writer and reader pair, such as insertUserInfo with getUserInfo or
 * insertEpisodeStatus with getEpisodeChannel, must agree on which column holds what. isNewsExist
 * alone queries directly and returns a boolean.
 */
package unnamed;

import android.util.Log;

import com.selnofen.db.dao.HistoryMusicDao;
import com.selnofen.db.dao.HistoryVideoDao;
import com.selnofen.db.dao.NewsHistoryDao;
import com.selnofen.db.dao.PlayingMusicDao;
import com.selnofen.db.dao.SearchKeywordHistoryDao;
import com.selnofen.service.response.RspConfig;

import org.greenrobot.greendao.query.QueryBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no per-call state of its own; all data lives in the database, so the shared instance only
 * groups the operations.
 */
public class DbBizService {
    /**
     * Created lazily by getInstance and never reset afterwards.
     */
    private static DbBizService instance;

    /**
     * Creates the instance on the first call and hands back that same object on every later call.
     */
    public static DbBizService getInstance() {
        if (instance == null) {
            instance = new DbBizService();
        }
        return instance;
    }

    /**
     * Converts the ChannelVideoInfo into a VideoHistory row and inserts it, reporting
     * INSERT_VIDEO_RECORD_TO_DB to the callback.
     */
    public void insertVideoRecord(final ChannelVideoInfo showInfo, DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {

            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.INSERT_VIDEO_RECORD_TO_DB);
                result.setFlag(false);
                try {
                    VideoHistory record = VideoHistory.fromVideoInfo(showInfo);
                    // Reaching the next line means the insert did not throw. A VideoHistory built
                    // from a ChannelVideoInfo that fromVideoInfo cannot handle ends up reported as a false
                    // flag.
                    DbManager.getInstance().insert(record, VideoHistory.class);
                    result.setFlag(true);
                } catch (Exception e) {
                    Log.e("DbBizService", "insertRecordCNL() e = " + e.getMessage());
                }
                return result;
            }
        }.execute();
    }

    /**
     * The callback value is a List<Object> that mixes VideoItem and EpgSearchItem entries.
     * Callers have to check each element's type.
     */
    public void getRecentPlayChannels(int number, DbCallback dbCallback) {
        // Example: with twelve stored records, number 5 returns the five with the largest
        // lastTime, newest first, while number 0 returns all twelve.
        new AsyncDbTask(dbCallback) {

            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.GET_ALL_VIDEO_RECORD_FROM_DB);
                result.setFlag(false);
                List<Object> rsList = new ArrayList<>();
                try {
                    List<VideoHistory> tempLst;
                    HistoryVideoDao historyVideoDao = (HistoryVideoDao) DbManager.getInstance().getDao(VideoHistory.class);
                    // newest first; a number of 0 means no limit
                    if (number == 0) {
                        tempLst = historyVideoDao.queryBuilder().orderDesc(HistoryVideoDao.Properties.lastTime).build().list();
                    } else {
                        tempLst = historyVideoDao.queryBuilder().orderDesc(HistoryVideoDao.Properties.lastTime).limit(number).build().list();
                    }

                    // Value and flag are set only inside this check, so a null query result leaves
                    // the flag false with no value, while an empty table gives a true flag with an
                    // empty list.
                    if (tempLst != null) {
                        for (VideoHistory record : tempLst) {
                            Object baseChannel;
                            // A play type of 4 maps to VideoItem. Every other play type,
                            // including unknown ones, is treated as EpgSearchItem.
                            if (record.getPlayType() == 4) {
                                baseChannel = new VideoItem(record);

                            } else {
                                baseChannel = new EpgSearchItem(record);
                            }

                            rsList.add(baseChannel);
                        }

                        result.setValue(rsList);
                        result.setFlag(true);
                    }
                } catch (Exception e) {
                    Log.e("DbBizService", "getRecentPlayChannels() e = " + e.getMessage());
                }
                return result;
            }
        }.execute();
    }

    /**
     * No callback is passed and doInBackground returns null, so the only trace of a failure this
     * code leaves is the log line. The row is found by its primary key before it is deleted.
     */
    public void deleteRecentlyVideo(final long channelId) {
        new AsyncDbTask() {
            @Override
            protected DbResult doInBackground() {
                try {
                    VideoHistory record = DbManager.getInstance().load(channelId, VideoHistory.class);
                    DbManager.getInstance().delete(record, VideoHistory.class);
                } catch (Exception e) {
                    Log.e("DbBizService", "deleteRecentlyCNL() e = " + e.getMessage());
                }
                return null;
            }
        }.execute();
    }

    /**
     * Reports existence only: the flag is true when at least one VideoHistory row has showId equal
     * to id, and no value is ever set. A false flag covers both no match and a failed query, which
     * callers cannot tell apart.
     */
    public void getChannelVod(int id, DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {

            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.GET_CHANNEL_VOD_FROM_DB);
                result.setFlag(false);
                try {
                    HistoryVideoDao historyVideoDao = (HistoryVideoDao) DbManager.getInstance().getDao(VideoHistory.class);
                    QueryBuilder<VideoHistory> qb = historyVideoDao.queryBuilder();
                    qb.where(HistoryVideoDao.Properties.showId.eq(id));
                    // count the matching records
                    if (qb.buildCount().count() > 0) {
                        result.setFlag(true);
                    }
                } catch (Exception e) {
                    Log.e("DbBizService", "getChannelVod() e = " + e.getMessage());

                }
                return result;
            }
        }.execute();
    }

    /**
     * Replaces the play record for showInfo.showId with a freshly built one whose record time is
     * position; no callback is passed.
     */
    public void updateVideoPlayTime(final ChannelVideoInfo showInfo, final long position) {
        new AsyncDbTask() {
            @Override
            protected DbResult doInBackground() {
                try {
                    HistoryVideoDao recordDao = (HistoryVideoDao) DbManager.getInstance().getDao(VideoHistory.class);
                    QueryBuilder<VideoHistory> qb = recordDao.queryBuilder();
                    qb.where(HistoryVideoDao.Properties.showId.eq(showInfo.showId));
                    // If no row matches showId, get(0) throws IndexOutOfBoundsException, which the
                    // catch logs, so nothing is deleted or inserted. When several rows match, only
                    // the first one is replaced.
                    List<VideoHistory> recentCNLEntities = qb.list();
                    VideoHistory playRecord = recentCNLEntities.get(0);
                    // Delete runs before insert, so if the insert then fails the old record is
                    // already gone and none remains for this show. Rebuilding from showInfo also
                    // drops any field the old row held that fromVideoInfo does not set.
                    DbManager.getInstance().delete(playRecord, VideoHistory.class);
                    playRecord = VideoHistory.fromVideoInfo(showInfo);
                    playRecord.setRecordTime(position);
                    DbManager.getInstance().insert(playRecord, VideoHistory.class);

                } catch (Exception e) {
                    Log.e("DbBizService", "updateCNL_PlayTimeVod() e = " + e.getMessage());
                }
                return null;
            }
        }.execute();
    }

    /**
     * The id is the FavoriteVideo primary key. The flag is true whenever load and delete both
     * return without throwing.
     */
    public void deleteFavChannel(final long id, DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.DELETE_FAVORITE_FROM_DB);
                result.setFlag(false);
                try {
                    FavoriteVideo o = DbManager.getInstance().load(id, FavoriteVideo.class);
                    DbManager.getInstance().delete(o, FavoriteVideo.class);
                    result.setFlag(true);
                } catch (Exception e) {
                    Log.e("DbBizService", "deleteFavChannel() e = " + e.getMessage());
                }
                return result;
            }
        }.execute();
    }

    /**
     * No duplicate check is made here; isKeywordSaved is the separate count query for a keyword,
     * and what happens when id already exists depends on DbManager.insert.
     */
    public void insertSearchKeyword(long id, String keyword, DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.INSERT_KEYWORD_TO_DB);
                result.setFlag(false);
                try {
                    SearchRecord record = new SearchRecord();
                    record.setRecordId(id);
                    record.setKeyword(keyword);
                    DbManager.getInstance().insert(record, SearchRecord.class);
                    result.setFlag(true);
                } catch (Exception e) {
                    Log.e("DbBizService", "insertSearchKeyword() e = " + e.getMessage());
                }
                return result;
            }
        }.execute();
    }

    /**
     * Compares the keyword with eq, so a keyword with extra spaces counts as a different one. As
     * in getChannelVod, false means either no match or a failure.
     */
    public void isKeywordSaved(String keyword, DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.IS_KEYWORD_FROM_DB);
                result.setFlag(false);
                try {
                    SearchKeywordHistoryDao searchDao = (SearchKeywordHistoryDao) DbManager.getInstance().getDao(SearchRecord.class);
                    QueryBuilder<SearchRecord> query = searchDao.queryBuilder();
                    query.where(SearchKeywordHistoryDao.Properties.keyword.eq(keyword));
                    // count the matching keywords
                    if (query.buildCount().count() > 0) {
                        result.setFlag(true);
                    }
                } catch (Exception e) {
                    Log.e("DbBizService", "isKeywordsSaved() e = " + e.getMessage());
                }
                return result;
            }
        }.execute();
    }

    /**
     * Returns only the keyword strings, ordered by time with the newest first; ids and times are
     * dropped.
     */
    public void queryKeywordsByTimeDesc(DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.GET_KEYWORDS_FROM_DB);
                result.setFlag(false);
                try {
                    List<String> keywords = null;
                    SearchKeywordHistoryDao historyDao = (SearchKeywordHistoryDao) DbManager.getInstance().getDao(SearchRecord.class);
                    // newest first
                    List<SearchRecord> searhHistory = historyDao.queryBuilder().orderDesc(SearchKeywordHistoryDao.Properties.time).build().list();
                    // A null query result leaves keywords null but still sets the flag true, so a
                    // true flag can arrive with a null value; an empty table gives an empty list.
                    if (searhHistory != null) {
                        keywords = new ArrayList<>();
                        for (SearchRecord searchKeyword : searhHistory) {
                            keywords.add(searchKeyword.getKeyword());
                        }
                    }
                    result.setValue(keywords);
                    result.setFlag(true);
                } catch (Exception e) {
                    Log.e("DbBizService", "queryKeywordsByTimeDesc() e = " + e.getMessage());
                }
                return result;
            }
        }.execute();
    }

    /**
     * Removes every row whose keyword equals the argument, so stored duplicates go together; a
     * keyword with no rows still gives a true flag.
     */
    public void deleteKeyword(String keyword, DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {

            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.DEIETE_KEYWORDS_FROM_DB);
                result.setFlag(false);
                try {
                    SearchKeywordHistoryDao searchDao = (SearchKeywordHistoryDao) DbManager.getInstance().getDao(SearchRecord.class);
                    QueryBuilder<SearchRecord> query = searchDao.queryBuilder();
                    query.where(SearchKeywordHistoryDao.Properties.keyword.eq(keyword));
                    // build the delete query and run it
                    query.buildDelete().executeDeleteWithoutDetachingEntities();
                    result.setFlag(true);
                } catch (Exception e) {
                    Log.e("DbBizService", "queryKeywordsByTimeDesc() e = " + e.getMessage());
                }
                return result;
            }
        }.execute();
    }

    /**
     * Empties the whole SearchRecord table, after which queryKeywordsByTimeDesc returns an empty
     * list.
     */
    public void deleteAllKeywords(DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.DEIETE_ALL_KEYWORDS_FROM_DB);
                result.setFlag(false);
                try {
                    DbManager.getInstance().deleteAll(SearchRecord.class);
                    result.setFlag(true);
                } catch (Exception e) {
                    Log.e("DbBizService", "deleteAllKeywords() e = " + e.getMessage());
                }
                return result;
            }
        }.execute();
    }

    /**
     * The status argument goes into the sort index, and videoId goes into the status column.
     * getEpisodeVideoId reads it back from that column.
     */
    public void insertEpisodeStatus(int status, ChannelPlaylistInfo episodeDetail, DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.INSERT_EPISODE_STATUS_FROM_DB);
                result.setFlag(false);
                try {
                    // A null episodeDetail returns null from doInBackground instead of the
                    // false-flag result, so the task receives no DbResult at all.
                    if (episodeDetail == null) return null;
                    ProgramInfo newStatus = new ProgramInfo();
                    newStatus.setSortIndex(status);
                    newStatus.setProgramId((long) episodeDetail.showId);
                    newStatus.setTitle(episodeDetail.showName);
                    newStatus.setStatus(episodeDetail.videoId);
                    newStatus.setCoverUrl(episodeDetail.videoName);

                    // Each insert writes 0 as the update time rather than the current time.
                    newStatus.setUpdateTime(0L);
                    // The whole ChannelPlaylistInfo is serialized into the thumbnail column.
                    // getEpisodeChannel deserializes that same column.
                    newStatus.setThumbnail(SerializationUtils.serialize(episodeDetail));

                    DbManager.getInstance().insert(newStatus, ProgramInfo.class);

                    result.setFlag(true);
                } catch (Exception e) {
                    Log.e("DbBizService", "insertEpisodeStatus() e = " + e.getMessage());
                }
                return result;
            }
        }.execute();
    }

    /**
     * position is used directly as the ProgramInfo primary key, widened from int to long.
     */
    public void getEpisodeChannel(int position, DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.GET_EPISODE_STATUS_FROM_DB);
                result.setFlag(false);
                try {
                    // position is widened to long and used as the key; no row for it gives a false
                    // flag without reaching deserialization.
                    ProgramInfo status = DbManager.getInstance().load((long) position, ProgramInfo.class);
                    if (status != null) {
                        Serializable obj = SerializationUtils.deserialize(status.getThumbnail());
                        // The flag is set only when the deserialized object is a ChannelVideoInfo. Any
                        // other stored type, or a null from deserialization, leaves the flag false
                        // with no value.
                        if (obj instanceof ChannelVideoInfo) {
                            result.setValue(obj);
                            result.setFlag(true);
                        }
                    }
                } catch (Exception e) {
                    Log.e("DbBizService", "getEpisodeChannel() e = " + e.getMessage());
                }
                return result;
            }
        }.execute();
    }

    /**
     * The flag depends only on a row existing for position; the stored value is passed through
     * as-is, whatever it holds.
     */
    public void getEpisodeVideoId(final int position, DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.GET_EPISODE_VIDEO_ID_FROM_DB);
                result.setFlag(false);
                try {
                    ProgramInfo status = DbManager.getInstance().load((long) position, ProgramInfo.class);
                    if (status != null) {
                        result.setValue(status.getStatus());
                        result.setFlag(true);
                    }
                } catch (Exception e) {
                    Log.e("DbBizService", "getEpisodeVideoId() e = " + e.getMessage());
                }
                return result;
            }
        }.execute();
    }

    /**
     * Most profile fields are stored as text in entity columns whose names do not match their
     * content. Numeric values are turned into strings with String.valueOf. The full object is also
     * serialized into the poster column, and that copy is the only one getUserInfo reads back.
     */
    public void insertUserInfo(final UserInfo2 userInfo, DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult dbResultUserInfo = new DbResult(DbOperation.INSERT_USER_INFO_FROM_DB);
                dbResultUserInfo.setFlag(false);
                try {
                    ProgramDetail userInfoEntity = new ProgramDetail();
                    // userId becomes the row id. Because deleteAll runs before the insert, a
                    // successful call leaves this as the only row.
                    userInfoEntity.setId((long) userInfo.userId);
                    userInfoEntity.setTitle(userInfo.avatar);
                    userInfoEntity.setSubtitle(userInfo.nickname);
                    userInfoEntity.setDirector(String.valueOf(userInfo.gender));
                    userInfoEntity.setActors(userInfo.birthday);
                    userInfoEntity.setGenre(userInfo.city);
                    userInfoEntity.setArea(userInfo.address);
                    userInfoEntity.setYear(String.valueOf(userInfo.gold));
                    userInfoEntity.setLanguage(userInfo.thirdPartyNickname);
                    userInfoEntity.setDuration(String.valueOf(userInfo.vipStatus));
                    userInfoEntity.setRating(userInfo.vipExpiredAt);
                    userInfoEntity.setDescription(String.valueOf(userInfo.todayGold));
                    userInfoEntity.setCoverUrl(String.valueOf(userInfo.tomorrowGold));
                    userInfoEntity.setBannerUrl(String.valueOf(userInfo.checkinDays));
                    userInfoEntity.setPublishDate(userInfo.lastCheckin);
                    userInfoEntity.setUpdateInfo(String.valueOf(userInfo.inGold));
                    userInfoEntity.setTags(String.valueOf(userInfo.outGold));
                    userInfoEntity.setWebsite(String.valueOf(userInfo.status));
                    userInfoEntity.setShareUrl(userInfo.country);
                    // A null auths list is replaced on the caller's own object before both
                    // serializations, so the thumbnail column and the serialized profile hold an
                    // empty list rather than null, and the caller sees the change.
                    if (userInfo.auths == null) {
                        userInfo.auths = new ArrayList<>();
                    }
                    userInfoEntity.setThumbnail(SerializationUtils.serializeList(userInfo.auths));
                    userInfoEntity.setPoster(SerializationUtils.serialize(userInfo));

                    // Deleting first keeps a single profile row. If the insert fails after the
                    // delete, no profile remains and the flag stays false.
                    DbManager.getInstance().deleteAll(ProgramDetail.class);
                    DbManager.getInstance().insert(userInfoEntity, ProgramDetail.class);

                    dbResultUserInfo.setFlag(true);
                } catch (Exception e) {
                    Log.e("DbBizService", "insertUserInfo() e = " + e.getMessage());
                }
                return dbResultUserInfo;
            }
        }.execute();
    }

    /**
     * Only the first row is read, which matches insertUserInfo keeping a single row. The stored
     * columns other than poster are ignored.
     */
    public void getUserInfo(DbCallback<UserInfo2> dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.GET_USER_INFO_FROM_DB);
                result.setFlag(false);
                try {
                    List<ProgramDetail> list = DbManager.getInstance().loadAll(ProgramDetail.class);

                    // get(0) is reached only when AppUtils.isEmpty reports the list as non-empty.
                    if (!AppUtils.isEmpty(list)) {
                        ProgramDetail entity = list.get(0);
                        if (entity != null) {
                            Serializable obj = SerializationUtils.deserialize(entity.getPoster());

                            // The instanceof check also rejects a null from deserialize, leaving
                            // the flag false with no value.
                            if (obj instanceof UserInfo2) {
                                result.setValue(obj);
                                result.setFlag(true);
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e("DbBizService", "getUserInfo() e = " + e.getMessage());
                }
                return result;
            }
        }.execute();
    }

    /**
     * Removes the rows insertUserInfo writes, after which getUserInfo reports a false flag.
     */
    public void clearUserInfo(DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.CLEAR_USER_INFO_FROM_DB);
                result.setFlag(false);
                try {
                    DbManager.getInstance().deleteAll(ProgramDetail.class);
                    result.setFlag(true);
                } catch (Exception e) {
                    Log.e("DbBizService", "clearUserInfo() e = " + e.getMessage());
                }
                return result;
            }
        }.execute();
    }

    /**
     * Stores the whole RspConfig as one serialized value under a fixed key.
     */
    public void insertConfigInfo(final RspConfig config, DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult rs = new DbResult(DbOperation.INSERT_CONFIG_INFO_TO_DB);
                rs.setFlag(false);
                try {
                    ConfigEntity configEntity = new ConfigEntity();
                    // The key is the enum constant's declared name, and getConfigInfo loads with
                    // the same expression, so renaming INSERT_CONFIG_INFO_TO_DB changes the key
                    // and leaves earlier stored config unreachable. Whether a second call replaces
                    // or conflicts with the existing row depends on DbManager.insert.
                    configEntity.setKey(DbOperation.INSERT_CONFIG_INFO_TO_DB.name());
                    configEntity.setValue(SerializationUtils.serialize(config));
                    DbManager.getInstance().insert(configEntity, ConfigEntity.class);
                    rs.setFlag(true);
                } catch (Exception e) {
                    Log.e("DbBizService", "insertConfigInfo() e = " + e.getMessage());
                }
                return rs;
            }
        }.execute();
    }

    public void getConfigInfo(DbCallback<RspConfig> dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult rs = new DbResult(DbOperation.GET_CONFIG_INFO_FROM_DB);
                rs.setFlag(false);
                try {
                    ConfigEntity configEntity = DbManager.getInstance().load(DbOperation.INSERT_CONFIG_INFO_TO_DB.name(), ConfigEntity.class);
                    if (configEntity != null) {
                        Serializable obj = SerializationUtils.deserialize(configEntity.getValue());
                        // A missing row, a null, or an object of any other type leaves the flag
                        // false.
                        if (obj instanceof RspConfig) {
                            rs.setValue(obj);
                            rs.setFlag(true);
                        }
                    }
                } catch (Exception e) {
                    Log.e("DbBizService", "getConfigFromNet() e = " + e.getMessage());
                }

                return rs;
            }
        }.execute();
    }

    /**
     * Runs its query directly in the call instead of through AsyncDbTask, so the calling thread
     * does the database work. Any exception, including one from a null newsItem, is logged and
     * returned as false, the same answer as not found.
     */
    public boolean isNewsExist(NewsItem newsItem) {
        try {
            NewsHistoryDao newsHistoryDao = (NewsHistoryDao) DbManager.getInstance().getDao(CacheEntry.class);
            QueryBuilder<CacheEntry> qb = newsHistoryDao.queryBuilder();
            // The news id is stored in the Name column, as insertNews does.
            qb.where(NewsHistoryDao.Properties.id.eq(newsItem.getContentId()));
            // count the matching news records
            if (qb.buildCount().count() > 0) {
                return true;
            }
        } catch (Exception e) {
            Log.e("DbBizService", "news exist e = " + e.getMessage());
            return false;
        }
        return false;
    }

    /**
     * The column names do not match the data: Name holds the id, Url holds the title and Size
     * holds the news type. Timestamp is the insert time, and getNews sorts on it.
     */
    public void insertNews(NewsItem newsItem, DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {

            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.INSERT_NEWS_TO_DB);
                result.setFlag(false);
                try {
                    CacheEntry newsEntity = new CacheEntry();
                    newsEntity.setName(newsItem.getContentId());
                    newsEntity.setUrl(newsItem.getTitle());
                    // Wall-clock milliseconds at insert; two inserts within the same millisecond
                    // get equal stamps and no defined order between them.
                    newsEntity.setTimestamp(System.currentTimeMillis());
                    newsEntity.setSize(newsItem.getNewsType());

                    DbManager.getInstance().insert(newsEntity, CacheEntry.class);
                    result.setFlag(true);
                } catch (Exception e) {
                    Log.e("DbBizService", "insertNews() e = " + e.getMessage());
                }
                return result;
            }
        }.execute();
    }

    /**
     * Hands back the raw CacheEntry entities without converting them; an empty table gives a true
     * flag with an empty list.
     */
    public void getNews(DbCallback<ArrayList<CacheEntry>> dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.GET_NEWS_FROM_DB);
                result.setFlag(false);
                try {
                    NewsHistoryDao newsHistoryDao = (NewsHistoryDao) DbManager.getInstance().getDao(CacheEntry.class);
                    // newest first
                    result.setValue(newsHistoryDao.queryBuilder().orderDesc(NewsHistoryDao.Properties.readTime).build().list());
                    result.setFlag(true);
                } catch (Exception e) {
                    Log.e("DbBizService", "getNews() e = " + e.getMessage());
                }
                return result;
            }
        }.execute();
    }

    /**
     * id is the CacheEntry primary key, passed as a String to load.
     */
    public void deleteNews(String id, DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {

            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.DELETE_NEWS_FROM_DB);
                result.setFlag(false);
                try {
                    CacheEntry newsEntity = DbManager.getInstance().load(id, CacheEntry.class);
                    DbManager.getInstance().delete(newsEntity, CacheEntry.class);
                    result.setFlag(true);
                } catch (Exception e) {
                    Log.e("DbBizService", "deleteNews() e = " + e.getMessage());
                }
                return result;
            }
        }.execute();
    }

    /**
     * Adds the whole queue in one insertList call without clearing earlier rows, so old entries
     * stay unless clearPlayingMusic has removed them.
     */
    public void insertPlayingMusicList(List<PlayEntity> playingList, DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.INSERT_MUSICLIST_PLAYING_TO_DB);
                result.setFlag(false);
                List<FavoriteEntry> entityLst = new ArrayList<>();
                // Conversion happens before the try, so the catch below covers only the insertList
                // call.
                for (PlayEntity item : playingList) {
                    FavoriteEntry entity = FavoriteEntry.fromDto(item);
                    // One call stamps every song with the same time; adding its position keeps
                    // the list order for the oldest-first restore in getPlayingMusicList.
                    entity.setWatchTime(entity.getWatchTime() + entityLst.size());
                    // Example: three songs whose fromDto watch time is 1000 are stored as 1000,
                    // 1001 and 1002, since entityLst.size() is 0, 1 and 2 at each step.
                    entityLst.add(entity);
                }

                try {
                    DbManager.getInstance().insertList(entityLst, FavoriteEntry.class);
                    result.setFlag(true);
                } catch (Exception e) {
                    Log.e("DbBizService", "addToMusicList() e = " + e.getMessage());
                }
                return result;
            }
        }.execute();
    }

    /**
     * Deletes the queued song whose primary key is the item's id widened to long.
     */
    public void deletePlayingMusic(PlayEntity musicItem, DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.DELETE_MUSIC_PLAYING_FROM_DB);
                result.setFlag(false);
                try {
                    FavoriteEntry o = DbManager.getInstance().load((long) musicItem.getId(), FavoriteEntry.class);
                    DbManager.getInstance().delete(o, FavoriteEntry.class);
                    result.setFlag(true);
                } catch (Exception e) {
                    Log.e("DbBizService", "deleteFromMusicList() e = " + e.getMessage());
                }
                return result;
            }
        }.execute();
    }

    /**
     * Empties the playing queue table. It shares DELETE_MUSIC_PLAYING_FROM_DB with
     * deletePlayingMusic, so a callback cannot tell the two apart by operation.
     */
    public void clearPlayingMusic(DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.DELETE_MUSIC_PLAYING_FROM_DB);
                result.setFlag(false);
                try {
                    DbManager.getInstance().deleteAll(FavoriteEntry.class);
                    result.setFlag(true);
                } catch (Exception e) {
                    Log.e("DbBizService", "clearMusicList() e = " + e.getMessage());
                }
                return result;
            }
        }.execute();
    }

    /**
     * Rebuilds the queue as PlayEntity objects through FavoriteEntry.toDto, in ascending
     * createTime order.
     */
    public void getPlayingMusicList(DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.GET_MUSICLIST_PLAYING_FROM_DB);
                result.setFlag(false);
                try {
                    PlayingMusicDao dao = (PlayingMusicDao) DbManager.getInstance().getDao(FavoriteEntry.class);
                    // oldest first
                    List<FavoriteEntry> entityLst = dao.queryBuilder().orderAsc(PlayingMusicDao.Properties.createTime).build().list();
                    if (entityLst != null) {
                        List<PlayEntity> rsLst = new ArrayList<>();
                        for (FavoriteEntry entity : entityLst) {
                            PlayEntity item = FavoriteEntry.toDto(entity);
                            rsLst.add(item);
                        }
                        result.setValue(rsLst);
                        result.setFlag(true);
                    }
                } catch (Exception e) {
                    Log.e("DbBizService", "getMusicList() e = " + e.getMessage());
                }
                return result;
            }
        }.execute();
    }

    /**
     * Despite the name, this writes to HistoryEntry, not FavoriteEntry. An existing entry only gets
     * its watch time refreshed to now, so it moves to the top of the newest-first history queries.
     * A new entry is built from the item.
     */
    public void insertPlayingMusic(PlayEntity playingMusic, DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.INSERT_MUSIC_PLAYING_TO_DB);
                result.setFlag(false);
                try {
                    // The song id, widened to long, is the primary key here, so each song has at
                    // most one history row and replaying it updates that row.
                    HistoryEntry historyMusic = DbManager.getInstance().load((long) playingMusic.getId(), HistoryEntry.class);
                    if (historyMusic != null) {
                        historyMusic.setWatchTime(System.currentTimeMillis());
                    } else {
                        historyMusic = HistoryEntry.fromDto(playingMusic);
                    }
                    // Both branches call the same insert; for an existing entry the key is already
                    // present, so the refreshed time is saved only if DbManager.insert accepts an
                    // existing key.
                    DbManager.getInstance().insert(historyMusic, HistoryEntry.class);
                    result.setFlag(true);
                } catch (Exception e) {
                    Log.e("DbBizService", "addToMusicList() e = " + e.getMessage());
                }
                return result;
            }
        }.execute();
    }

    /**
     * Only the single most recent entry is returned, as one PlayEntity.
     */
    public void getHistoryMusic(DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                // Uses the same GET_MUSICLIST_PLAYING_FROM_DB tag as getPlayingMusicList and
                // getHistoryMusicList, yet the value here is one PlayEntity where those two give a
                // list.
                DbResult result = new DbResult(DbOperation.GET_MUSICLIST_PLAYING_FROM_DB);
                result.setFlag(false);
                try {
                    HistoryMusicDao dao = (HistoryMusicDao) DbManager.getInstance().getDao(HistoryEntry.class);
                    // most recently played first
                    List<HistoryEntry> entityList = dao.queryBuilder().orderDesc(HistoryMusicDao.Properties.lastTime).build().list();

                    // An empty history passes this null check, and get(0) then throws
                    // IndexOutOfBoundsException; the catch logs it and the flag stays false.
                    if (entityList != null) {
                        result.setValue(HistoryEntry.toDto(entityList.get(0)));
                        result.setFlag(true);
                    }
                } catch (Exception e) {
                    Log.e("DbBizService", "getHistoryMusic() e = " + e.getMessage());
                }
                return result;
            }
        }.execute();
    }

    /**
     * Converts every history entry with HistoryEntry.toDto, most recent first; an empty history
     * gives a true flag with an empty list.
     */
    public void getHistoryMusicList(DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.GET_MUSICLIST_PLAYING_FROM_DB);
                result.setFlag(false);
                try {
                    HistoryMusicDao dao = (HistoryMusicDao) DbManager.getInstance().getDao(HistoryEntry.class);
                    // most recently played first
                    List<HistoryEntry> entityList = dao.queryBuilder().orderDesc(HistoryMusicDao.Properties.lastTime).build().list();
                    if (entityList != null) {
                        List<PlayEntity> rsList = new ArrayList<>();
                        for (HistoryEntry entity : entityList) {
                            PlayEntity item = HistoryEntry.toDto(entity);
                            rsList.add(item);
                        }
                        result.setValue(rsList);
                        result.setFlag(true);
                    }
                } catch (Exception e) {
                    Log.e("DbBizService", "getHistoryMusicList() e = " + e.getMessage());
                }
                return result;
            }
        }.execute();
    }

    /**
     * Saves the last position for a channel, keyed by channelId. No callback is passed, and the
     * result carries INSERT_VIDEO_RECORD_TO_DB, the same tag insertVideoRecord uses.
     */
    public void insertChannelRecord(int channelId, int position) {
        new AsyncDbTask() {
            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.INSERT_VIDEO_RECORD_TO_DB);
                result.setFlag(false);
                try {
                    PlayPosition channelRecord = DbManager.getInstance().load((long) channelId, PlayPosition.class);
                    // An existing row only has its position overwritten, otherwise a new one is
                    // made. Example: saving channel 7 at 120 and then at 300 leaves one row for
                    // key 7 holding 300, provided insert accepts the existing key.
                    if (channelRecord != null) {
                        channelRecord.setPosition(position);
                    } else {
                        channelRecord = new PlayPosition((long) channelId, position);
                    }
                    DbManager.getInstance().insert(channelRecord, PlayPosition.class);
                    result.setFlag(true);
                } catch (Exception e) {
                    Log.e("DbBizService", "addToMusicList() e = " + e.getMessage());
                }
                return result;
            }
        }.execute();
    }

    /**
     * Returns the stored position for channelId as the value. With no row the flag is false, which
     * the caller cannot tell apart from a failed load.
     */
    public void getChannel(int channelId, DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.GET_CHANNEL_FROM_DB);
                result.setFlag(false);
                try {
                    PlayPosition channelRecord = DbManager.getInstance().load((long) channelId, PlayPosition.class);
                    if (channelRecord != null) {
                        result.setValue(channelRecord.getPosition());
                        result.setFlag(true);
                    }
                } catch (Exception e) {
                    Log.e("DbBizService", "getEpisodeVideoId() e = " + e.getMessage());
                }
                return result;
            }
        }.execute();
    }
}
