#!/usr/bin/env bash
# Installs MariaDB and Redis from Debian's packages when missing, starts both on localhost,
# creates the service's database and user, and loads the schema (safe to run again).
set -euo pipefail
cd "$(dirname "$0")/.."

DB_NAME=${DB_NAME:-online_user}
DB_USER=${DB_USER:-online_user}
DB_PASSWORD=${DB_PASSWORD:-online_user}

if ! command -v mariadbd >/dev/null || ! command -v redis-server >/dev/null; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server redis-server >/dev/null
fi

if ! mariadb-admin ping --silent >/dev/null 2>&1; then
    service mariadb start
fi
if ! redis-cli ping >/dev/null 2>&1; then
    redis-server --daemonize yes --bind 127.0.0.1 --save ''
fi
for _ in $(seq 30); do
    mariadb-admin ping --silent >/dev/null 2>&1 && redis-cli ping >/dev/null 2>&1 && break
    sleep 1
done

mariadb -uroot <<SQL
CREATE DATABASE IF NOT EXISTS \`$DB_NAME\` CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS '$DB_USER'@'localhost' IDENTIFIED BY '$DB_PASSWORD';
GRANT ALL PRIVILEGES ON \`$DB_NAME\`.* TO '$DB_USER'@'localhost';
SQL
mariadb -uroot "$DB_NAME" < 001_com/src/main/resources/db/schema.sql
echo "MariaDB ($DB_NAME) and Redis are up on localhost"
