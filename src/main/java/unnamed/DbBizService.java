package unnamed;

import android.util.Log;

import com.selnofen.db.dao.HistoryMusicDao;
import com.selnofen.db.dao.HistoryVideoDao;
import com.selnofen.db.dao.NewsHistoryDao;
import com.selnofen.db.dao.PlayingMusicDao;
import com.selnofen.db.dao.SearchKeywordHistoryDao;
import com.selnofen.service.response.RspConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Single shared instance, created lazily on the first getInstance call. There is no locking around
 * the null check, so the first call should come from one thread.
 */
public class DbBizService {
    private static DbBizService instance;

    public static DbBizService getInstance() {
        if (instance == null) {
            instance = new DbBizService();
        }
        return instance;
    }

    /**
     * Every public operation here follows the same pattern. The database work runs inside
     * AsyncDbTask.doInBackground, starting from a DbResult whose flag is false. The flag turns
     * true only after every step in the try block has finished. Any exception is logged and
     * swallowed, so the callback receives a result with the flag still false rather than an error.
     */
    public void insertVideoRecord(final ShowInfo showInfo, DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {

            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.INSERT_VIDEO_RECORD_TO_DB);
                result.setFlag(false);
                try {
                    HistoryVideo record = HistoryVideo.fromVideoInfo(showInfo);
                    // Reaching the next line means the insert did not throw. A HistoryVideo built
                    // from a ShowInfo that fromVideoInfo cannot handle ends up reported as a false
                    // flag.
                    DbManager.getInstance().insert(record, HistoryVideo.class);
                    result.setFlag(true);
                } catch (Exception e) {
                    Log.e("DbBizService", "insertRecordCNL() e = " + e.getMessage());
                }
                return result;
            }
        }.execute();
    }

    /**
     * The callback value is a List<Object> that mixes ChannelVideo and ChannelLive entries.
     * Callers have to check each element's type.
     */
    public void getRecentPlayChannels2(int number, DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {

            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.GET_ALL_VIDEO_RECORD_FROM_DB);
                result.setFlag(false);
                List<Object> rsList = new ArrayList<>();
                try {
                    List<HistoryVideo> tempLst;
                    HistoryVideoDao historyVideoDao = (HistoryVideoDao) DbManager.getInstance().getDao(HistoryVideo.class);
                    // newest first; a number of 0 means no limit
                    if (number == 0) {
                        tempLst = historyVideoDao.g().b(HistoryVideoDao.Properties.WatchTime).a().b();
                    } else {
                        tempLst = historyVideoDao.g().b(HistoryVideoDao.Properties.WatchTime).a(number).a().b();
                    }

                    // Only a null list leaves the flag false. An empty history still reports
                    // success, with an empty list as the value.
                    if (tempLst != null) {
                        for (HistoryVideo record : tempLst) {
                            Object baseChannel;
                            // A play type of 4 maps to ChannelVideo. Every other play type,
                            // including unknown ones, is treated as ChannelLive.
                            if (record.getPlayType() == 4) {
                                baseChannel = new ChannelVideo(record);

                            } else {
                                baseChannel = new ChannelLive(record);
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
     * This method has no callback and returns null from the task, so the caller never learns
     * whether the delete happened.
     */
    public void deleteRecentlyVideo(final long channelId) {
        new AsyncDbTask() {
            @Override
            protected DbResult doInBackground() {
                try {
                    HistoryVideo record = DbManager.getInstance().load(channelId, HistoryVideo.class);
                    DbManager.getInstance().delete(record, HistoryVideo.class);
                } catch (Exception e) {
                    Log.e("DbBizService", "deleteRecentlyCNL() e = " + e.getMessage());
                }
                return null;
            }
        }.execute();
    }

    /**
     * The flag means "at least one history record has this show id". A false flag can mean either
     * no match or a failed query; the two cases are not told apart.
     */
    public void getChannelVod2(int id, DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {

            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.GET_CHANNEL_VOD_FROM_DB);
                result.setFlag(false);
                try {
                    HistoryVideoDao historyVideoDao = (HistoryVideoDao) DbManager.getInstance().getDao(HistoryVideo.class);
                    bip<HistoryVideo> qb = historyVideoDao.g();
                    qb.a(HistoryVideoDao.Properties.ShowId.a(id));
                    // count the matching records
                    if (qb.c().b() > 0) {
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
     * The stored record is replaced rather than edited. The first record matching the show id is
     * deleted, then a fresh record is built from showInfo with the new position. Any other fields
     * of the old record are lost.
     */
    public void updateVideoPlayTime(final ShowInfo showInfo, final long position) {
        new AsyncDbTask() {
            @Override
            protected DbResult doInBackground() {
                try {
                    HistoryVideoDao recordDao = (HistoryVideoDao) DbManager.getInstance().getDao(HistoryVideo.class);
                    bip<HistoryVideo> qb = recordDao.g();
                    qb.a(HistoryVideoDao.Properties.ShowId.a(showInfo.showId));
                    // When no record matches, the lookup below fails inside the try. Nothing is
                    // deleted or inserted, and the only trace is the log line.
                    List<HistoryVideo> recentCNLEntities = qb.d();
                    HistoryVideo playRecord = recentCNLEntities.get(0);
                    // The delete comes before the insert. If the insert then throws, the old
                    // record is already gone and no replacement is written.
                    DbManager.getInstance().delete(playRecord, HistoryVideo.class);
                    playRecord = HistoryVideo.fromVideoInfo(showInfo);
                    playRecord.setRecordTime(position);
                    DbManager.getInstance().insert(playRecord, HistoryVideo.class);

                } catch (Exception e) {
                    Log.e("DbBizService", "updateCNL_PlayTimeVod() e = " + e.getMessage());
                }
                return null;
            }
        }.execute();
    }

    /**
     * The id is the FavoriteChannel primary key. The flag is true whenever load and delete both
     * return without throwing.
     */
    public void deleteFavChannel2(final long id, DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.DELETE_FAVORITE_FROM_DB);
                result.setFlag(false);
                try {
                    FavoriteChannel o = DbManager.getInstance().load(id, FavoriteChannel.class);
                    DbManager.getInstance().delete(o, FavoriteChannel.class);
                    result.setFlag(true);
                } catch (Exception e) {
                    Log.e("DbBizService", "deleteFavChannel() e = " + e.getMessage());
                }
                return result;
            }
        }.execute();
    }

    /**
     * The caller supplies the record id. Nothing here checks whether that id or that keyword is
     * already stored; isKeywordSaved is the separate query for that.
     */
    public void insertSearchKeyword2(long id, String keyword, DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.INSERT_KEYWORD_TO_DB);
                result.setFlag(false);
                try {
                    SearchKeyword record = new SearchKeyword();
                    record.setRecordId(id);
                    record.setKeyword(keyword);
                    DbManager.getInstance().insert(record, SearchKeyword.class);
                    result.setFlag(true);
                } catch (Exception e) {
                    Log.e("DbBizService", "insertSearchKeyword() e = " + e.getMessage());
                }
                return result;
            }
        }.execute();
    }

    /**
     * The flag answers the question directly: true when at least one stored keyword is equal to
     * the argument. A query error also gives false.
     */
    public void isKeywordSaved(String keyword, DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.IS_KEYWORD_FROM_DB);
                result.setFlag(false);
                try {
                    SearchKeywordHistoryDao searchDao = (SearchKeywordHistoryDao) DbManager.getInstance().getDao(SearchKeyword.class);
                    bip<SearchKeyword> query = searchDao.g();
                    query.a(SearchKeywordHistoryDao.Properties.Keyword.a(keyword));
                    // count the matching keywords
                    if (query.c().b() > 0) {
                        result.setFlag(true);
                    }
                } catch (Exception e) {
                    Log.e("DbBizService", "isKeywordsSaved() e = " + e.getMessage());
                }
                return result;
            }
        }.execute();
    }

    public void queryKeywordsByTimeDesc2(DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.GET_KEYWORDS_FROM_DB);
                result.setFlag(false);
                try {
                    // keywords stays null only when the query returns null. In that case the flag
                    // is still set true, so callers must handle a null value even on success.
                    List<String> keywords = null;
                    SearchKeywordHistoryDao historyDao = (SearchKeywordHistoryDao) DbManager.getInstance().getDao(SearchKeyword.class);
                    // newest first
                    List<SearchKeyword> searhHistory = historyDao.g().b(SearchKeywordHistoryDao.Properties.Id).a().b();
                    if (searhHistory != null) {
                        keywords = new ArrayList<>();
                        for (SearchKeyword searchKeyword : searhHistory) {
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
     * Every stored row whose keyword equals the argument is removed, not just one. The flag is
     * true even when nothing matched.
     */
    public void deleteKeyword(String keyword, DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {

            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.DEIETE_KEYWORDS_FROM_DB);
                result.setFlag(false);
                try {
                    SearchKeywordHistoryDao searchDao = (SearchKeywordHistoryDao) DbManager.getInstance().getDao(SearchKeyword.class);
                    bip<SearchKeyword> query = searchDao.g();
                    query.a(SearchKeywordHistoryDao.Properties.Keyword.a(keyword));
                    // build the delete query and run it
                    query.b().b();
                    result.setFlag(true);
                } catch (Exception e) {
                    Log.e("DbBizService", "queryKeywordsByTimeDesc() e = " + e.getMessage());
                }
                return result;
            }
        }.execute();
    }

    public void deleteAllKeywords2(DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.DEIETE_ALL_KEYWORDS_FROM_DB);
                result.setFlag(false);
                try {
                    DbManager.getInstance().deleteAll(SearchKeyword.class);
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
     * getEpisodeVideoId2 reads it back from that column.
     */
    public void insertEpisodeStatus2(int status, EpisodeDetail episodeDetail, DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.INSERT_EPISODE_STATUS_FROM_DB);
                result.setFlag(false);
                try {
                    // A null episodeDetail makes the task return null instead of a DbResult, so
                    // the callback receives no result object at all.
                    if (episodeDetail == null) return null;
                    EpisodeStatus newStatus = new EpisodeStatus();
                    newStatus.setSortIndex(status);
                    newStatus.setProgramId((long) episodeDetail.showId);
                    newStatus.setTitle(episodeDetail.showName);
                    newStatus.setStatus(episodeDetail.videoId);
                    newStatus.setCoverUrl(episodeDetail.videoName);
                    // Director, actors and synopsis come from the first episode only, and only
                    // when the episode list is non-empty. Otherwise those fields stay unset.
                    if (episodeDetail.detail != null && episodeDetail.detail.episodes != null && !CollectionUtil.isEmpty(episodeDetail.detail.episodes)) {
                        newStatus.setDirector(episodeDetail.detail.episodes.get(0).director);
                        newStatus.setActors(episodeDetail.detail.episodes.get(0).actors);
                        newStatus.setSynopsis(episodeDetail.detail.episodes.get(0).synopsis);
                    }

                    // The update time is always stored as 0 here.
                    newStatus.setUpdateTime(0L);
                    // The whole EpisodeDetail is serialized into the thumbnail column.
                    // getEpisodeChannel2 deserializes that same column.
                    newStatus.setThumbnail(SerializeUtil.serialize(episodeDetail));

                    DbManager.getInstance().insert(newStatus, EpisodeStatus.class);

                    result.setFlag(true);
                } catch (Exception e) {
                    Log.e("DbBizService", "insertEpisodeStatus() e = " + e.getMessage());
                }
                return result;
            }
        }.execute();
    }

    /**
     * position is used directly as the EpisodeStatus primary key, widened from int to long.
     */
    public void getEpisodeChannel2(int position, DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.GET_EPISODE_STATUS_FROM_DB);
                result.setFlag(false);
                try {
                    EpisodeStatus status = DbManager.getInstance().load((long) position, EpisodeStatus.class);
                    if (status != null) {
                        Serializable obj = SerializeUtil.deserialize(status.getThumbnail());
                        // The flag is set only when the deserialized object is a ShowInfo. Any
                        // other stored type, or a null from deserialization, leaves the flag false
                        // with no value.
                        if (obj instanceof ShowInfo) {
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

    public void getEpisodeVideoId2(final int position, DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.GET_EPISODE_VIDEO_ID_FROM_DB);
                result.setFlag(false);
                try {
                    EpisodeStatus status = DbManager.getInstance().load((long) position, EpisodeStatus.class);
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
     * serialized into the poster column, and that copy is the only one getUserInfo2 reads back.
     */
    public void insertUserInfo2(final UserInfo2 userInfo, DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult dbResultUserInfo = new DbResult(DbOperation.INSERT_USER_INFO_FROM_DB);
                dbResultUserInfo.setFlag(false);
                try {
                    UserInfoEntity userInfoEntity = new UserInfoEntity();
                    userInfoEntity.setId(userInfo.userId);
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
                    // A null auths list is replaced on the caller's own userInfo object. The
                    // change is visible to the caller, and it happens before serialize so the
                    // stored copy holds an empty list.
                    if (userInfo.auths == null) {
                        userInfo.auths = new ArrayList<>();
                    }
                    userInfoEntity.setThumbnail(SerializeUtil.serializeList(userInfo.auths));
                    userInfoEntity.setPoster(SerializeUtil.serialize(userInfo));

                    // All existing rows are removed before the insert, so the table keeps at most
                    // one user. If the insert then fails, no user remains stored.
                    DbManager.getInstance().deleteAll(UserInfoEntity.class);
                    DbManager.getInstance().insert(userInfoEntity, UserInfoEntity.class);

                    dbResultUserInfo.setFlag(true);
                } catch (Exception e) {
                    Log.e("DbBizService", "insertUserInfo() e = " + e.getMessage());
                }
                return dbResultUserInfo;
            }
        }.execute();
    }

    /**
     * Only the first row is read, which matches insertUserInfo2 keeping a single row. The stored
     * columns other than poster are ignored.
     */
    public void getUserInfo2(DbCallback<UserInfo2> dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.GET_USER_INFO_FROM_DB);
                result.setFlag(false);
                try {
                    List<UserInfoEntity> list = DbManager.getInstance().loadAll(UserInfoEntity.class);

                    if (!CollectionUtil.isEmpty(list)) {
                        UserInfoEntity entity = list.get(0);
                        if (entity != null) {
                            Serializable obj = SerializeUtil.deserialize(entity.getPoster());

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

    public void clearUserInfo2(DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.CLEAR_USER_INFO_FROM_DB);
                result.setFlag(false);
                try {
                    DbManager.getInstance().deleteAll(UserInfoEntity.class);
                    result.setFlag(true);
                } catch (Exception e) {
                    Log.e("DbBizService", "clearUserInfo() e = " + e.getMessage());
                }
                return result;
            }
        }.execute();
    }

    /**
     * The row key is always the enum name INSERT_CONFIG_INFO_TO_DB. getConfigInfo loads by that
     * same key, so there is one config slot, and whether a second insert replaces the first
     * depends on DbManager.insert.
     */
    public void insertConfigInfo2(final RspConfig config, DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult rs = new DbResult(DbOperation.INSERT_CONFIG_INFO_TO_DB);
                rs.setFlag(false);
                try {
                    ConfigEntity configEntity = new ConfigEntity();
                    configEntity.setKey(DbOperation.INSERT_CONFIG_INFO_TO_DB.name());
                    configEntity.setValue(SerializeUtil.serialize(config));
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
                        Serializable obj = SerializeUtil.deserialize(configEntity.getValue());
                        // A stored value that deserializes to something other than RspConfig is
                        // ignored, and the flag stays false.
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
     * This method runs synchronously on the calling thread, unlike the rest of this class. It
     * returns false both when no row matches and when the query throws.
     */
    public boolean isNewsExist(NewsItem newsItem) {
        try {
            NewsHistoryDao newsHistoryDao = (NewsHistoryDao) DbManager.getInstance().getDao(NewsEntity.class);
            bip<NewsEntity> qb = newsHistoryDao.g();
            // The news id is stored in the Name column, as insertNews2 does.
            qb.a(NewsHistoryDao.Properties.Name.a(newsItem.getId()));
            // count the matching news records
            if (qb.c().b() > 0) {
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
     * holds the news type. Timestamp is the insert time, and getNews2 sorts on it.
     */
    public void insertNews2(NewsItem newsItem, DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {

            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.INSERT_NEWS_TO_DB);
                result.setFlag(false);
                try {
                    NewsEntity newsEntity = new NewsEntity();
                    newsEntity.setName(newsItem.getId());
                    newsEntity.setUrl(newsItem.getTitle());
                    newsEntity.setTimestamp(System.currentTimeMillis());
                    newsEntity.setSize(newsItem.getNewsType());

                    DbManager.getInstance().insert(newsEntity, NewsEntity.class);
                    result.setFlag(true);
                } catch (Exception e) {
                    Log.e("DbBizService", "insertNews() e = " + e.getMessage());
                }
                return result;
            }
        }.execute();
    }

    public void getNews2(DbCallback<ArrayList<NewsEntity>> dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.GET_NEWS_FROM_DB);
                result.setFlag(false);
                try {
                    NewsHistoryDao newsHistoryDao = (NewsHistoryDao) DbManager.getInstance().getDao(NewsEntity.class);
                    // newest first
                    result.setValue(newsHistoryDao.g().b(NewsHistoryDao.Properties.Timestamp).a().b());
                    result.setFlag(true);
                } catch (Exception e) {
                    Log.e("DbBizService", "getNews() e = " + e.getMessage());
                }
                return result;
            }
        }.execute();
    }

    /**
     * id is the NewsEntity primary key, passed as a String to load.
     */
    public void deleteNews2(String id, DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {

            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.DELETE_NEWS_FROM_DB);
                result.setFlag(false);
                try {
                    NewsEntity newsEntity = DbManager.getInstance().load(id, NewsEntity.class);
                    DbManager.getInstance().delete(newsEntity, NewsEntity.class);
                    result.setFlag(true);
                } catch (Exception e) {
                    Log.e("DbBizService", "deleteNews() e = " + e.getMessage());
                }
                return result;
            }
        }.execute();
    }

    /**
     * The conversion loop runs outside the try. A null list, or a failure in fromDto, escapes this
     * method's catch instead of producing a false flag.
     */
    public void insertPlayingMusicList(List<MusicItem> playingList, DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.INSERT_MUSICLIST_PLAYING_TO_DB);
                result.setFlag(false);
                List<PlayingMusic> entityLst = new ArrayList<>();
                for (MusicItem item : playingList) {
                    PlayingMusic entity = PlayingMusic.fromDto(item);
                    entityLst.add(entity);
                }

                try {
                    // All entities are handed over in a single insertList call. Nothing is cleared
                    // first, so callers that want to replace the list call clearPlayingMusic
                    // before this.
                    DbManager.getInstance().insertList(entityLst, PlayingMusic.class);
                    result.setFlag(true);
                } catch (Exception e) {
                    Log.e("DbBizService", "addToMusicList() e = " + e.getMessage());
                }
                return result;
            }
        }.execute();
    }

    public void deletePlayingMusic(MusicItem musicItem, DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.DELETE_MUSIC_PLAYING_FROM_DB);
                result.setFlag(false);
                try {
                    PlayingMusic o = DbManager.getInstance().load((long) musicItem.getId(), PlayingMusic.class);
                    DbManager.getInstance().delete(o, PlayingMusic.class);
                    result.setFlag(true);
                } catch (Exception e) {
                    Log.e("DbBizService", "deleteFromMusicList() e = " + e.getMessage());
                }
                return result;
            }
        }.execute();
    }

    /**
     * This reuses the DELETE_MUSIC_PLAYING_FROM_DB operation. Callers cannot tell a full clear
     * apart from a single delete by the result's operation alone.
     */
    public void clearPlayingMusic(DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.DELETE_MUSIC_PLAYING_FROM_DB);
                result.setFlag(false);
                try {
                    DbManager.getInstance().deleteAll(PlayingMusic.class);
                    result.setFlag(true);
                } catch (Exception e) {
                    Log.e("DbBizService", "clearMusicList() e = " + e.getMessage());
                }
                return result;
            }
        }.execute();
    }

    public void getPlayingMusicList(DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.GET_MUSICLIST_PLAYING_FROM_DB);
                result.setFlag(false);
                try {
                    PlayingMusicDao dao = (PlayingMusicDao) DbManager.getInstance().getDao(PlayingMusic.class);
                    // oldest first
                    List<PlayingMusic> entityLst = dao.g().a(PlayingMusicDao.Properties.WatchTime).a().b();
                    if (entityLst != null) {
                        List<MusicItem> rsLst = new ArrayList<>();
                        for (PlayingMusic entity : entityLst) {
                            MusicItem item = PlayingMusic.toDto(entity);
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
     * Despite the name, this writes to HistoryMusic, not PlayingMusic. An existing entry only gets
     * its watch time refreshed to now, so it moves to the top of the newest-first history queries.
     * A new entry is built from the item.
     */
    public void insertPlayingMusic(MusicItem playingMusic, DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.INSERT_MUSIC_PLAYING_TO_DB);
                result.setFlag(false);
                try {
                    HistoryMusic historyMusic = DbManager.getInstance().load((long) playingMusic.getId(), HistoryMusic.class);
                    if (historyMusic != null) {
                        historyMusic.setWatchTime(System.currentTimeMillis());
                    } else {
                        historyMusic = HistoryMusic.fromDto(playingMusic);
                    }
                    // The same insert call handles both a refreshed existing row and a new one.
                    DbManager.getInstance().insert(historyMusic, HistoryMusic.class);
                    result.setFlag(true);
                } catch (Exception e) {
                    Log.e("DbBizService", "addToMusicList() e = " + e.getMessage());
                }
                return result;
            }
        }.execute();
    }

    /**
     * Only the single most recent entry is returned, as one MusicItem.
     */
    public void getHistoryMusic2(DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.GET_MUSICLIST_PLAYING_FROM_DB);
                result.setFlag(false);
                try {
                    HistoryMusicDao dao = (HistoryMusicDao) DbManager.getInstance().getDao(HistoryMusic.class);
                    // most recently played first
                    List<HistoryMusic> entityList = dao.g().b(HistoryMusicDao.Properties.WatchTime).a().b();

                    // The check covers only a null list. An empty list fails at get(0), and the
                    // catch leaves the flag false.
                    if (entityList != null) {
                        result.setValue(HistoryMusic.toDto(entityList.get(0)));
                        result.setFlag(true);
                    }
                } catch (Exception e) {
                    Log.e("DbBizService", "getHistoryMusic() e = " + e.getMessage());
                }
                return result;
            }
        }.execute();
    }

    public void getHistoryMusicList2(DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.GET_MUSICLIST_PLAYING_FROM_DB);
                result.setFlag(false);
                try {
                    HistoryMusicDao dao = (HistoryMusicDao) DbManager.getInstance().getDao(HistoryMusic.class);
                    // most recently played first
                    List<HistoryMusic> entityList = dao.g().b(HistoryMusicDao.Properties.WatchTime).a().b();
                    if (entityList != null) {
                        List<MusicItem> rsList = new ArrayList<>();
                        for (HistoryMusic entity : entityList) {
                            MusicItem item = HistoryMusic.toDto(entity);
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
     * No callback is passed, so the result built here is discarded. The row is keyed by channelId
     * and holds the last position; it is read back by getChannel.
     */
    public void insertChannelRecord(int channelId, int position) {
        new AsyncDbTask() {
            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.INSERT_VIDEO_RECORD_TO_DB);
                result.setFlag(false);
                try {
                    ChannelRecord channelRecord = DbManager.getInstance().load((long) channelId, ChannelRecord.class);
                    // An existing row gets its position updated, and a missing one is created.
                    // Both paths then go through insert.
                    if (channelRecord != null) {
                        channelRecord.setPosition(position);
                    } else {
                        channelRecord = new ChannelRecord((long) channelId, position);
                    }
                    DbManager.getInstance().insert(channelRecord, ChannelRecord.class);
                    result.setFlag(true);
                } catch (Exception e) {
                    Log.e("DbBizService", "addToMusicList() e = " + e.getMessage());
                }
                return result;
            }
        }.execute();
    }

    /**
     * On success the value is the stored position as returned by getPosition. A missing channel
     * leaves the flag false with no value.
     */
    public void getChannel(int channelId, DbCallback dbCallback) {
        new AsyncDbTask(dbCallback) {
            @Override
            protected DbResult doInBackground() {
                DbResult result = new DbResult(DbOperation.GET_CHANNEL_FROM_DB);
                result.setFlag(false);
                try {
                    ChannelRecord channelRecord = DbManager.getInstance().load((long) channelId, ChannelRecord.class);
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
