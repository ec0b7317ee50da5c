-- Makes assets/hashtag_database.db, the bundled hashtag sets:
--   python3 -c "import sqlite3; sqlite3.connect('hashtag_database.db').executescript(open('hashtag_database.sql').read())"
PRAGMA user_version = 1;
CREATE TABLE category (_id INTEGER PRIMARY KEY, category TEXT NOT NULL);
CREATE TABLE hashtag (_id INTEGER PRIMARY KEY, category_id INTEGER NOT NULL REFERENCES category(_id),
                      tag_name TEXT NOT NULL, tag_name_detail TEXT NOT NULL);
INSERT INTO category VALUES (1, 'Travel'), (2, 'Food'), (3, 'Fitness'), (4, 'Tech');
INSERT INTO hashtag VALUES
 (1, 1, 'Travel', '#travel #trip #wanderlust'),
 (2, 1, 'Beach', '#beach #sea #summer #sun'),
 (3, 1, 'Mountains', '#mountains #hiking #nature'),
 (4, 2, 'Food', '#food #foodie #yummy #delicious'),
 (5, 2, 'Coffee', '#coffee #coffeetime #latte'),
 (6, 2, 'Baking', '#baking #cake #homemade'),
 (7, 3, 'Fitness', '#fitness #gym #workout'),
 (8, 3, 'Running', '#running #run #marathon'),
 (9, 4, 'Coding', '#coding #programming #developer #c++'),
 (10, 4, 'Gadgets', '#gadgets #tech #smartphone');
