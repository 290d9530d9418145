-- Sample tweets for the debug program (GeniusModelTest) and the tests: users 739293 and 6281952
-- on 2011-07-03, one tweet of 739293 on another day, and user 13152 of ItemsFetcherFromDB.getItems().
INSERT IGNORE INTO tweets (id, userId, content, creationTime) VALUES
(1001, 739293, 'Google just opened Google Maps for indoor places in London', '2011-07-03 08:15:00'),
(1002, 739293, 'Trying the new Gmail look on my Android phone, google did well', '2011-07-03 11:40:00'),
(1003, 739293, 'Microsoft and Apple answer Google in Berlin today', '2011-07-03 17:05:00'),
(1004, 739293, 'Rainy evening in London, Queen on the radio', '2011-07-03 21:30:00'),
(1005, 739293, 'Back from Berlin, Google everywhere at the airport', '2011-07-05 09:00:00'),
(2001, 6281952, 'Bohemian Rhapsody by Queen is still the best song ever', '2011-07-03 09:20:00'),
(2002, 6281952, 'Singing Hey Jude by The Beatles at a pub in London', '2011-07-03 14:45:00'),
(2003, 6281952, 'Thriller on vinyl, found it in Berlin, and Bohemian Rhapsody too', '2011-07-03 19:10:00'),
(2004, 6281952, 'My Android battery died again', '2011-07-03 22:00:00'),
(3001, 13152, 'Reading about Microsoft and Google in London', '2010-12-01 10:00:00'),
(3002, 13152, 'Firefox crashed, back to the Android browser', '2010-12-02 12:00:00'),
(3003, 13152, 'Apple store in Berlin was full', '2010-12-03 15:30:00');
